/*
 * Computes a point on a circle at a given angle in degrees and stores it in posX/posY. Callers run
 * CalcArcEndPointXY first, then read the getters. Angles increase clockwise on screen, where y
 * grows downward. Each quadrant is reduced to a reference angle below 90°, which is then projected
 * onto the x and y axes with the signs for that quadrant.
 */
package elmemex.com.wp.view.view;

/**
 * 当前类封装一些折线图和饼图通用的计算
 * 
 */
public class XChartCalc {
	private float posX = 0.0f;
	private float posY = 0.0f;

	/**
	 * 根据圆心坐标和半径以及扇形角度计算扇形弧线上的点坐标
	 * 
	 * @param cx
	 * @param cy
	 * @param radius
	 * @param angle
	 */
	public void CalcArcEndPointXY(float cx, float cy, float radius, float angle) {
		// For example, angle 30 gives posX = cx + 0.866r and posY = cy + 0.5r.
		float rad = (float) (angle * Math.PI / 180);
		// 扇第一象限
		if (angle < 90) {
			posX = cx + (float) Math.cos(rad) * radius;
			posY = cy + (float) Math.sin(rad) * radius;
		} else if (angle == 90) {
			posX = cx;
			posY = cy + radius;
		} else if (angle > 90 && angle < 180) {// 扇第二象限
			// For example, angle 120 uses a 60° reference angle: posX = cx − 0.5r, posY = cy +
			// 0.866r.
			rad = (float) ((180 - angle) * Math.PI / 180);
			posX = cx - (float) Math.cos(rad) * radius;
			posY = cy + (float) Math.sin(rad) * radius;
		} else if (angle == 180) {
			posX = cx - radius;
			posY = cy;
		} else if (angle > 180 && angle < 270) {// 扇第三象限
			rad = (float) ((angle - 180) * Math.PI / 180);
			posX = cx - (float) Math.cos(rad) * radius;
			posY = cy - (float) Math.sin(rad) * radius;
		} else if (angle == 270) {
			posX = cx;
			posY = cy - radius;
		} else {// 扇第四象限
			// All other angles land here, including 270–360 and values of 360 or more. For
			// example, angle 300 uses 60°: posX = cx + 0.5r, posY = cy − 0.866r.
			rad = (float) ((360 - angle) * Math.PI / 180);
			posX = cx + (float) Math.cos(rad) * radius;
			posY = cy - (float) Math.sin(rad) * radius;
		}
	}

	/**
	 * @return the posX
	 */
	public float getPosX() {
		return posX;
	}

	/**
	 * @return the posY
	 */
	public float getPosY() {
		return posY;
	}
}
