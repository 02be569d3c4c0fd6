/**
 * クラスBallは球の速度を管理する(FoolBallを継承)
 *
 */
class Ball extends FoolBall{
	/**
	 *初期位置と壁の位置を設定する
	 *@param x1 球のx座標
	 *@param y1 球のy座標
	 *@param gw ゲーム画面の幅
	 *@param gh ゲーム画面の高さ
	 */
	Ball(double x1,double y1,int gw,int gh){
		super(x1,y1,gw,gh);
	}
	
	/**
	 *	円に衝突した後の速度を設定する
	 */
	void hit() {
	    //	反射の処理
	    double angle;

	    angle = Math.atan2(vy, vx);//まず球の速度(vx,vy)からベクトルを表す角度を求める
	    //次に球と円の位置関係から大円の断面に対して球が当たる角度を求める
	    angle = 2 * Math.atan2(x - gw / 2, (gh / 2) - y) - angle;
	    //その角度を使って速度ベクトルのcos成分を再設定
	    vx = Math.cos(angle);
	    //その角度を使って速度ベクトルのsin成分を再設定
	    vy = Math.sin(angle);
	    move();//位置を再設定

	  }
}
