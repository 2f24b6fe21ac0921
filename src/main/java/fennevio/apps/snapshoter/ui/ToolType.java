/*
 * Drawing tools a board can select; the listeners here assign Rectangle, FilledRectangle and Text.
 */
package fennevio.apps.snapshoter.ui;

enum ToolType {
    Line, Circle, Rectangle, FilledRectangle, FilledCircle, StrokeText, Text
}
