/**
 * クラスFoolBallは球の位置と速度を持ち、壁で跳ね返らせる
 *
 */
class FoolBall{
	double x, y;//球の位置
	double vx, vy;//球の速度
	int gw, gh;//壁の位置(ゲーム画面の幅と高さ)

	/**
	 *初期位置と壁の位置を設定し、速度の向きを乱数で決める
	 *@param x1 球のx座標
	 *@param y1 球のy座標
	 *@param gw ゲーム画面の幅
	 *@param gh ゲーム画面の高さ
	 */
	FoolBall(double x1,double y1,int gw,int gh){
		x = x1;
		y = y1;
		this.gw = gw;
		this.gh = gh;
		double angle = 2 * Math.PI * Math.random();//向きを乱数で決める
		vx = Math.cos(angle);//速さは1
		vy = Math.sin(angle);
	}

	/**
	 *	球を速度の分だけ動かす。壁を越えるなら動かさずに向きを反転する
	 */
	void move() {
		if (x + vx < 0 || x + vx >= gw) {//左右の壁に当たった
			vx = -vx;
		} else {
			x += vx;
		}
		if (y + vy < 0 || y + vy >= gh) {//上下の壁に当たった
			vy = -vy;
		} else {
			y += vy;
		}
	}
}
