/*
 * Checks the donut-breaking game by counting ring-colored pixels in the pixel array, and by
 * reading the fields of the frame and its balls. Swing work runs on the event thread through
 * invokeAndWait. The last test starts a child JVM that runs main, closes the window there, and
 * expects the process to end with status 0.
 */
import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * ゲームの動作(開始、壁での跳ね返り、ドーナツくずし、終了)を確かめる
 */
public class DonutTest {
	/** ドーナツの色の画素を数える */
	static int ring(Donut donut) {
		int n = 0;
		for (int p : donut.pixels) {
			// Only exact matches with these three values count, so a pixel with any other bits set
			// is not counted.
			if (p == 0x3399ff || p == 0x3366ff || p == 0x3333ff) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void startShowsRingAndBallsOutsideRadius300() throws Exception {
		// A one-element array lets the lambda assign the frame while finally can still dispose it.
		Donut[] donut = new Donut[1];
		try {
			//paintはイベントスレッドで動くので、同じタスクの中なら球はまだ動かない
			SwingUtilities.invokeAndWait(() -> {
				donut[0] = new Donut();
				assertEquals(149520, donut[0].total);
				assertEquals(149520, ring(donut[0]));
				assertEquals("ドーナツくずし 149520/149520", donut[0].getTitle());
				assertEquals(new Dimension(616, 639), donut[0].getSize());
				assertTrue(donut[0].isVisible());
				for (Ball b : donut[0].ball) {
					// Squared distances avoid a square root, and the strict comparison rejects a
					// ball exactly on radius 300.
					assertTrue((b.x - 300) * (b.x - 300) + (b.y - 300) * (b.y - 300) > 300 * 300);
				}
			});
		} finally {
			donut[0].dispose();
		}
	}

	@Test
	public void ballBouncesOffWallsAndStaysInField() {
		Ball ball = new Ball(0.5, 599.5, 600, 600);
		ball.vx = -0.6;
		ball.vy = 0.8;
		// x+vx is 0.5-0.6 = -0.1 < 0, and y+vy is 599.5+0.8 = 600.3 >= 600, so both signs flip and
		// the position stays put.
		ball.move();
		assertEquals(0.6, ball.vx, 1e-9);//左の壁で跳ね返る
		assertEquals(-0.8, ball.vy, 1e-9);//下の壁で跳ね返る
		for (int i = 0; i < 5000; i++) {
			ball.move();
			assertTrue(ball.x >= 0 && ball.x < 600 && ball.y >= 0 && ball.y < 600);
		}
		// Bounces only flip signs, so the speed stays 1.
		assertEquals(1, Math.hypot(ball.vx, ball.vy), 1e-9);
	}

	@Test
	public void ballErasesRingPixelsAndBouncesOffRing() throws Exception {
		Donut donut = new Donut();
		try {
			Ball ball = donut.ball[0];
			//外側の縁の1画素手前から中心へ向かわせる
			SwingUtilities.invokeAndWait(() -> {
				ball.x = 300.5;
				ball.y = 59.5;
				ball.vx = 0;
				ball.vy = 1;
			});
			long end = System.currentTimeMillis() + 60000;
			// Waits until vy turns negative or 60 seconds pass.
			while (ball.vy > 0 && System.currentTimeMillis() < end) {
				Thread.sleep(100);
			}
			assertTrue("円で跳ね返る", ball.vy < 0);
			SwingUtilities.invokeAndWait(() -> {
				assertTrue(donut.cnt < donut.total);
				// cnt must track the ring pixels still left.
				assertEquals(ring(donut), donut.cnt);
				assertEquals("ドーナツくずし " + donut.cnt + "/149520", donut.getTitle());
			});
		} finally {
			donut.dispose();
		}
	}

	/** 別のプロセスでゲームを開始し、ウィンドウを閉じる */
	public static void main(String[] args) throws Exception {
		Donut donut = new Donut();
		SwingUtilities.invokeAndWait(() -> donut.dispatchEvent(new WindowEvent(donut, WindowEvent.WINDOW_CLOSING)));
		Thread.sleep(60000);
		// Exit code 1 makes the test fail if closing the window did not end the program.
		System.exit(1);
	}

	@Test
	public void closingTheWindowEndsTheProgram() throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "DonutTest").inheritIO().start();
		// 50 seconds runs out before main's 60-second fallback.
		assertTrue(p.waitFor(50, java.util.concurrent.TimeUnit.SECONDS));
		assertEquals(0, p.exitValue());
	}
}
