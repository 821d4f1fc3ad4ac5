/*
 * Moves particles along random cubic Bezier paths and removes them once they fade out. On each
 * call, updateParticles gives any particle with zero lifeTime a random lifetime. When age is zero
 * it also sets a path from the particle's start to a point about lifeTime away, with two random
 * control points. It then advances age by the configured speed, places the particle on the curve
 * at age/lifeTime, shrinks size and alpha, and writes its bounds. The blurred fill Paint is built
 * once in the constructor.
 */
package com.zk.adengine.lk_view;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class ParticleAnimator {
    private Paint paint;
    private Random random = new Random();

    public ParticleAnimator() {
        initPaint();
    }

    // 在圆上生成随机位置
    private Point randomPointOnCircle(int cX, int cY, int radius) {
        if (radius <= 0) {
            radius = 1;//如果r < 1 则让它等于1
        }
        // dx is in [0, radius) and dy comes from Pythagoras, so the point lies near the circle;
        // for radius 5 and dx 3, dy is 4.
        int dx = random.nextInt(radius);
        int dy = (int) Math.sqrt(radius * radius - dx * dx);
        dx = randomSign(dx);
        dy = randomSign(dy);
        return new Point(cX + dx, cY + dy);
    }

    private int randomSign(int val) {
        if (random.nextBoolean()) {
            return val;
        }
        return 0 - val;
    }

    // 贝塞尔曲线的计算，根据当前进度及控制点计算当前点的位置
    private Point bezierPoint(float r, Point sp, Point cp1, Point cp2, Point ep) {
        Point p = new Point();
        // These are the cubic Bernstein weights, (1-r)^3 and r^3 included; at r = 0.5 the four
        // weights are 0.125, 0.375, 0.375 and 0.125. Each += truncates its term to int.
        float r1 = 1 - r;
        float r2 = r * r;
        float r3 = r1 * r1;
        float r4 = r3 * r1;
        float r5 = r2 * r;
        p.x = (int) (sp.x * r4);
        p.y = (int) (sp.y * r4);
        p.x += cp1.x * (3 * r3 * r);
        p.y += cp1.y * (3 * r3 * r);
        p.x += cp2.x * (3 * r1 * r2);
        p.y += cp2.y * (3 * r1 * r2);
        p.x += ep.x * r5;
        p.y += ep.y * r5;
        return p;
    }

    // 随机取值，range 不为 0 时取值范围缩小为四分之一
    private int randomScaled(int val, int range) {
        // random.nextInt(15) is nonzero in 14 of 15 calls, so val is usually quartered: maxLife
        // 400 gives spriteCount 100 and mostly a bound of 25.
        if (range != 0) {
            val /= 4;
        }
        return random.nextInt(val);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setMaskFilter(new BlurMaskFilter(5f, BlurMaskFilter.Blur.SOLID));
    }

    // 更新粒子的属性
    public void updateParticles(List<Particle> particles, EmitterConfig config) {
        if (config == null) {
            return;
        }
        Iterator<Particle> it = particles.iterator();
        while (it.hasNext()) {
            Particle p = it.next();

            // 设置粒子生命周期
            if (p.lifeTime == 0) {
                int spriteCount = config.maxLife / 4;
                // The +1 keeps lifeTime at least 1, so the division giving t never divides by
                // zero.
                p.lifeTime = randomScaled(spriteCount, random.nextInt(15)) + 1;
            }
            // 计算粒子的起点、终点和控制点，进入贝塞尔曲线
            if (p.age == 0) {
                int lifeBesselRadius = (int) (config.maxLife / config.sizeScale.getValue());
                p.startPoint = new Point((int) p.startX, (int) p.startY);
                p.endPoint = randomPointOnCircle(p.startPoint.x, p.startPoint.y, (int) p.lifeTime);
                p.controlPoint1 = randomPointOnCircle(p.startPoint.x, p.startPoint.y, random.nextInt(lifeBesselRadius));
                p.controlPoint2 = randomPointOnCircle(p.endPoint.x, p.endPoint.y, random.nextInt(lifeBesselRadius));
            }

            p.age += config.speed.getValue();
            // 计算当前进度
            float t = p.age / p.lifeTime;
            // 通过粒子起始点、终点及控制点，计算出粒子当前时间点的变换位置
            final Point bp = bezierPoint(t, p.startPoint, p.controlPoint1, p.controlPoint2, p.endPoint);

            if (p.age <= p.lifeTime) {
                float fade = config.fadeRate.getValue();
                p.size -= fade;
                p.alpha -= fade;
            } else if (p.age >= p.lifeTime) {
                p.age = 0;
                p.lifeTime = 0;
                p.size = 0;
                p.alpha = 0;
            }

            // The curve point is the top-left corner of a square whose side is the current size.
            p.bounds.left = bp.x;
            p.bounds.top = bp.y;
            p.bounds.right = bp.x + (int) p.size;
            p.bounds.bottom = bp.y + (int) p.size;

            if (p.size <= 0 || p.alpha <= 0) {
                // Removing through the iterator keeps the traversal valid while the list shrinks.
                it.remove();
            }

        }
    }

    public Paint getPaint() {
        return paint;
    }
}
