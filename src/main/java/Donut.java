/*
 * Draws a ring of three colored bands into a 600x600 pixel buffer and lets 150 balls starting in
 * the corners knock ring pixels out, showing remaining/total in the title. The constructor fills
 * pixels, counts total, places the balls and starts one thread per ball running run(). Each thread
 * calls repaint every 10 ms. paint then moves every ball, erases and counts the ring pixels it
 * lands on, bounces it with Ball.hit and copies pixels into image for drawing.
 */
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

/**
 *	ドーナツステージのプログラム
 */
public class Donut extends JFrame implements Runnable{
	/**
	 * Indices 0–49 are green, 50–99 red and 100–149 yellow; paint handles each group the same
	 * except for the color it draws.
	 */
	Ball[] ball = new Ball[150];
	/**
	 * Indexed 600*x+y; because setRGB reads it row by row with a scan width of 600, x becomes the
	 * row of the drawn image, which the symmetric ring hides.
	 */
	int[] pixels = new int[600*600];

	int cnt; // 残りのステージ部分の数
	int total = 0;//全部の体積
	BufferedImage image=new BufferedImage(600,600,BufferedImage.TYPE_INT_RGB);

	/**
	 * ドーナツステージとボールの初期位置の設定を行う
	 */
	Donut(){
		//ドーナツステージを描けるようにする
		for(int x=0;x<600;x++) {
			for(int y=0;y<600;y++) {
				// Squared distance from (300,300) is compared with squared radii, so no square
				// root is needed; e.g. pixel (300,410) gives 12100, inside the 100–150 band.
				double distSq=(x-300)*(x-300)+(y-300)*(y-300);
				if(distSq>=100*100&&distSq<=150*150) {
					pixels[600*x+y]=0x3399ff;//一番中心の色
					total++;
				}
				else if(distSq>150*150&&distSq<=200*200) {
					pixels[600*x+y]=0x3366ff;//まん中の色
					total++;
				}
				else if(distSq>200*200&&distSq<=240*240) {
					pixels[600*x+y]=0x3333ff;//外側の色
					total++;
				}
				else {
					pixels[600*x+y]=0x000000;//背景の色
				}
			}
		}
		// cnt starts equal to total and only decreases, in paint.
		cnt = total;
		setTitle("ドーナツくずし " + cnt + "/" + total);

		//ボールの最初の位置
		for (int i = 0; i < 50;i++) {
			double x0, y0;
			// Rejection sampling keeps only points outside radius 300, i.e. in the four corners,
			// where about 21% of random points fall.
			do {
				//画面全体で乱数を用いて値を定める
				x0 = 600 * Math.random();
				y0 = 600 * Math.random();
			}while(!((x0-300)*(x0-300)+(y0-300)*(y0-300) > 300* 300));//半径300の円の内側なら乱数を発生し直す
			ball[i] = new Ball(x0,  y0, 600, 600);
			// The start point lies beyond radius 240, so this never overwrites a ring pixel.
			pixels[(600*(int) (x0)+(int) (y0))] = 0x00ff00;//緑色を設定
			setSize(616, 639);//画面のサイズ設定
			setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			// Runs once per ball, so 150 threads each call repaint.
			new Thread(this).start(); //run メソッドを別スレッドで呼び出す
		}
		for (int i = 50; i < 100;i++) {
			double x0, y0;
			do {
				//画面全体で乱数を用いて値を定める
				x0 = 600 * Math.random();
				y0 = 600 * Math.random();
			}while(!((x0-300)*(x0-300)+(y0-300)*(y0-300) > 300* 300));//半径300の円の内側なら乱数を発生し直す
			ball[i] = new Ball(x0,  y0, 600, 600);
			pixels[(600*(int) (x0)+(int) (y0))] = 0xff0000;//赤色を設定
			setSize(616, 639);//画面のサイズ設定
			setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			new Thread(this).start(); //run メソッドを別スレッドで呼び出す
		}
		for (int i = 100; i < 150;i++) {
			double x0, y0;
			do {
				//画面全体で乱数を用いて値を定める
				x0 = 600 * Math.random();
				y0 = 600 * Math.random();
			}while(!((x0-300)*(x0-300)+(y0-300)*(y0-300) > 300* 300));//半径300の円の内側なら乱数を発生し直す
			ball[i] = new Ball(x0,  y0, 600, 600);
			pixels[(600*(int) (x0)+(int) (y0))] = 0xffff33;//黄色を設定
			setSize(616, 639);//画面のサイズ設定
			setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			new Thread(this).start(); //run メソッドを別スレッドで呼び出す
		}
		setVisible(true);//全部の球を作ってから表示する(表示されるまで repaint は何もしない)
	}

	/**
	 * 壁の位置、各ボールの位置を描画する
	 */
	public void paint(Graphics g){
		for(int i = 0;i < 50;i++) {
			pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))] = 0x000000 ;//前の場所を消す
			ball[i].move();//新しい場所を設定
			// Only the three band colors count as stage; black and ball colors are passed through.
			if((pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))]==0x3399ff)||(pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))]==0x3366ff)||(pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))]==0x3333ff)) {//ステージに接触したか判断
				pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))]= 0x000000;//接触したので消す
				cnt--;
				ball[i].hit();//速さを再設定
				// hit() has already moved the ball, so the pixel it now sits on is also counted;
				// the ball color overwrites it below and it is cleared to black on the next frame.
				if((pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))]==0x3399ff)||(pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))]==0x3366ff)||(pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))]==0x3333ff)) {
					cnt--;
				}
			}
			setTitle("ドーナツくずし " + cnt + "/" + total);
			pixels[(600*(int)(ball[i].x)+(int)(ball[i].y))] = 0x00ff00; //新しい場所を表示
			image.setRGB(0,0,600,600,pixels,0,600);//画像を更新
			g.drawImage(image,8,31,null); //フレームに画像を表示
		}
		for(int i = 50;i < 100;i++) {
			pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))] = 0x000000 ;//前の場所を消す
			ball[i].move();//新しい場所を設定
			if((pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))]==0x3399ff)||(pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))]==0x3366ff)||(pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))]==0x3333ff)) {//ステージに接触したか判断
				pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))]= 0x000000;//接触したので消す
				cnt--;
				ball[i].hit();//速さを再設定
				if((pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))]==0x3399ff)||(pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))]==0x3366ff)||(pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))]==0x3333ff)) {
					cnt--;
				}
			}
			setTitle("ドーナツくずし " + cnt + "/" + total);
			pixels[(600*(int)(ball[i].x)+(int)(ball[i].y))] = 0xff0000; //新しい場所を表示
			image.setRGB(0,0,600,600,pixels,0,600);//画像を更新
			g.drawImage(image,8,31,null); //フレームに画像を表示
		}
		for(int i = 100;i < 150;i++) {
			pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))] = 0x000000 ;//前の場所を消す
			ball[i].move();//新しい場所を設定
			if((pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))]==0x3399ff)||(pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))]==0x3366ff)||(pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))]==0x3333ff)) {//ステージに接触したか判断
				pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))]= 0x000000;//接触したので消す
				cnt--;
				ball[i].hit();//速さを再設定
				if((pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))]==0x3399ff)||(pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))]==0x3366ff)||(pixels[(600*(int) (ball[i].x)+(int) (ball[i].y))]==0x3333ff)) {
					cnt--;
				}
			}
			setTitle("ドーナツくずし " + cnt + "/" + total);
			pixels[(600*(int)(ball[i].x)+(int)(ball[i].y))] = 0xffff33; //新しい場所を表示
			image.setRGB(0,0,600,600,pixels,0,600);//画像を更新
			g.drawImage(image,8,31,null); //フレームに画像を表示
		}
	}

	/**
	 * 時間が経つごとにボールを動かす
	 */
	public void run(){
		// Never ends; repaints requested close together may be merged by Swing into one paint
		// call.
		while(true){
			repaint();
			try{
				// An interruption is swallowed by the empty catch and the loop continues.
				Thread.sleep(10); // 別スレッドを 0.01 秒（ボールの速度を調整できる）止める
			} catch (Exception e){}
		}
	}

	public static void main(String[] args){
		new Donut();
	}
}
