/*
 * Records a turtle-style path made of a position and a heading in degrees. lineTo adds a
 * LineCommand to commands and a LineSegment to segments. Before the segment, it calls rotateTo,
 * which may add an in-place ArcSegment for a turn of at most 180 degrees. applyTo replays only
 * commands onto an Android Path. reset restores the start point and heading and clears both lists.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

/**
 * Builder for vector paths consisting of line segments and turns
 */
public final class VectorPathBuilder {
    /**
     * Holds only LineCommand objects. Turns go to segments alone, so applyTo never draws the arcs.
     */
    public final ArrayList commands = new ArrayList();

    /**
     * Segments added for each line and turn.
     */
    public final ArrayList segments = new ArrayList();

    /**
     * Set only by reset; nothing shown here reads the start point.
     */
    public float startX;
    public float startY;
    public float currentX;
    public float currentY;
    /**
     * The current heading in degrees. It is updated by reset, by rotateTo and at the end of every
     * lineTo.
     */
    public float rotation;
    /**
     * Computed once in reset from rotation plus the sweeping angle, modulo 360, and not updated by
     * later turns.
     */
    public float sweepAngle;

    public VectorPathBuilder() {
        // Starts at the origin with heading 270, zero sweep and both lists empty.
        reset(0.0f, 0.0f, 270.0f, 0.0f);
    }

    /**
     * Affinely applies the path commands to the specified Android path object.
     *
     * @param matrix transformation matrix applied to all path commands.
     * @param path   specifies the android path object.
     */
    public final void applyTo(Matrix matrix, Path path) {
        ArrayList pathCommands = this.commands;
        int size = pathCommands.size();
        for (int i = 0; i < size; i++) {
            ((PathCommand) pathCommands.get(i)).applyTo(matrix, path);
        }
    }

    /**
     * Creates a line segment from the current point to a new one.
     *
     * @param newX specifies x component of the new point in instance point.
     * @param newY specifies y component of the new point in instance point.
     */
    public final void lineTo(float newX, float newY) {
        LineCommand lineCommand = new LineCommand();
        LineCommand.setX(lineCommand, newX);
        LineCommand.setY(lineCommand, newY);
        this.commands.add(lineCommand);
        // The segment runs from the previous current point, so currentX and currentY must be
        // updated only after it is built.
        LineSegment lineSegment = new LineSegment(lineCommand, this.currentX, this.currentY);
        // For example, with rotation 270 and a segment angle of 45, the target is 315. rotateTo
        // then gets (315 - 270 + 360) % 360 = 45 and adds a 45-degree arc.
        float rotTarget = lineSegment.getAngle() + 270.0f;
        float nextRotTarget = lineSegment.getAngle() + 270.0f;
        // The turn is added before the line segment, so in segments each arc comes before the line
        // it leads into.
        rotateTo(rotTarget);
        this.segments.add(lineSegment);
        // The heading is set to the target even when rotateTo added no arc because the turn
        // exceeded 180 degrees.
        this.rotation = nextRotTarget;
        this.currentX = newX;
        this.currentY = newY;
    }

    /**
     * Resets the path to new start point and rotation angle.
     *
     * @param newStartX     specifies x-component of new start point
     * @param newStartY     specifies y-component of new start point
     * @param rotationAngle specifies new rotation angle
     */
    public final void reset(float newStartX, float newStartY, float rotationAngle, float sweepingAngle) {
        this.startX = newStartX;
        this.startY = newStartY;
        this.currentX = newStartX;
        this.currentY = newStartY;
        this.rotation = rotationAngle;
        // For example, rotation 270 with sweeping 180 gives 450 % 360 = 90. Float % keeps the sign
        // of the dividend, so a negative sum stays negative.
        this.sweepAngle = (rotationAngle + sweepingAngle) % 360.0f;
        this.commands.clear();
        this.segments.clear();
    }

    /**
     * Adds a turn to targetAngle when the turn is at most 180 degrees; the tangent angle is then targetAngle.
     */
    public final void rotateTo(float targetAngle) {
        if (this.rotation != targetAngle) {
            // Adding 360 keeps the turn non-negative for any difference greater than -360. For
            // example, rotation 350 and target 10 give (10 - 350 + 360) % 360 = 20.
            float endAngle = (targetAngle - this.rotation + 360.0f) % 360.0f;
            // A turn larger than 180 degrees adds no arc and leaves rotation unchanged.
            if (!(endAngle > 180.0f)) {
                // The arc's start and end points are both the current point, so the turn happens
                // in place.
                ArcCommand arcCommand = new ArcCommand(this.currentX, this.currentY, this.currentX, this.currentY);
                ArcCommand.setStartAngle(arcCommand, this.rotation);
                ArcCommand.setSweepAngle(arcCommand, endAngle);
                this.segments.add(new ArcSegment(arcCommand));
                this.rotation = targetAngle;
            }
        }
    }
}
