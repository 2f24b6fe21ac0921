/*
 * Activity for annotating a saved screenshot. It decodes the file named by the "filename" extra
 * onto a DrawingSurface and turns touch gestures into draw commands. Toolbar handlers change
 * currentTool and color, directly or through dialogs and a popup whose listeners write back into
 * this activity's package-visible fields. Each touch-down builds a command and paint from the tool
 * and color at that moment. Later moves and the lift feed it points, and the lift commits it to
 * the surface. Undo, redo and quick-save act on the surface's history and bitmap.
 */
package fennevio.apps.snapshoter.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import fennevio.apps.snapshoter.Id;
import fennevio.apps.snapshoter.Menu;
import fennevio.apps.snapshoter.Strings;
import fennevio.apps.snapshoter.ui.widget.DrawingSurface;
import fennevio.apps.snapshoter.utils.AppPreferences;
import fennevio.apps.snapshoter.utils.ScreenshotHelper;

import tiny.lib.misc.app.ExActivity;
import tiny.lib.misc.utils.BitmapLoader;
import tiny.lib.misc.utils.IntentUtils;
import tiny.lib.misc.utils.StrUtils;
import tiny.lib.ui.widget.ActionPopupMenu;

import unnamed.CircleCommand;
import unnamed.DrawCommand;
import unnamed.FieldOption;
import unnamed.PathCommand;
import unnamed.RectCommand;
import unnamed.TextCommand;
import unnamed.TypeConfig;

@TypeConfig(value = "R.layout.drawing_activity")
public class DrawingBoard extends ExActivity implements View.OnTouchListener {

    private Bitmap screenshot;

    @FieldOption(value = "R.id.drawingSurface")
    private DrawingSurface drawingSurface;

    /**
     * Each flag is cleared by the first DrawRect or DrawCircle call, so the explanatory message
     * appears only in the first dialog of that kind per activity instance.
     */
    boolean isFirstRectDialog = true;
    boolean isFirstCircleDialog = true;
    /**
     * ARGB opaque red. It is read when each new command's paint is built and for the picker icon,
     * and written by the color listeners.
     */
    int color = 0xFFFF0000;

    /**
     * Selects the command class and paint style in onTouch; onCreate resets it to Line.
     */
    ToolType currentTool = ToolType.Line;
    /**
     * Text given to every TextCommand created by the Text and StrokeText tools.
     */
    String defaultText = "Hello world";
    String filePath;

    /**
     * Stores the path under "filename", the key onCreate reads back; an empty or missing path
     * makes the activity finish at once.
     */
    public static Intent createIntent(String filename) {
        Intent intent = IntentUtils.newActivityIntent(DrawingBoard.class);
        intent.putExtra("filename", filename);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenshotHelper.setFullscreen(this, AppPreferences.isFullscreen());
        DrawingSurface.lockOrientation(this);

        // System UI visibility flags exist only from API 11; low-profile mode dims the system bars
        // while drawing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            final View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }

        currentTool = ToolType.Line;

        Toast.makeText(this, getResources().getString(Strings.start_drawing), Toast.LENGTH_SHORT)
                .show();
        filePath = getStringExtra("filename");

        // With no path there is nothing to draw on, so the activity finishes; otherwise the
        // decoded bitmap is handed to the surface and also kept in screenshot.
        if (!StrUtils.isEmpty(filePath)) {
            screenshot = BitmapLoader.decodeFile(filePath);
            drawingSurface.setScreenShot(screenshot);
        } else {
            finish();
        }

        drawingSurface.setOnTouchListener(this);
    }

    /**
     * Builds a popup of color swatches using createColorIcon. The picker item shows the current
     * color and is looked up with a null check. The five fixed colors get their own swatches, and
     * ColorMenuListener receives the choice.
     */
    public void ChangeColorPlease(View view) {
        if (this != null) {
            ActionPopupMenu popup = new ActionPopupMenu(this, Menu.popupmenu);

            MenuItem item = popup.getMenu().findItem(Id.picker);
            if (item != null) item.setIcon(createColorIcon(color));

            popup.getMenu().findItem(Id.white).setIcon(createColorIcon(Color.WHITE));
            popup.getMenu().findItem(Id.black).setIcon(createColorIcon(Color.BLACK));
            popup.getMenu().findItem(Id.red).setIcon(createColorIcon(Color.RED));
            popup.getMenu().findItem(Id.blue).setIcon(createColorIcon(Color.BLUE));
            popup.getMenu().findItem(Id.green).setIcon(createColorIcon(Color.GREEN));

            popup.setActionListener(new ColorMenuListener(this));
            popup.showPopup(view);
        }
    }

    /**
     * The first call shows the explanation message and wires CircleListener,
     * FilledCircleToolListener and BoardCancelListener. Later calls omit the message and wire the
     * other set of listeners. In both, Stroke is the positive button, Fill the neutral one and
     * Cancel the negative one.
     */
    public void DrawCircle(View view) {
        if (isFirstCircleDialog) {
            isFirstCircleDialog = false;
            new AlertDialog.Builder(this).setTitle(getResources().getString(Strings.circle_drawing))
                    .setMessage(getResources().getString(Strings.circle_message))
                    .setPositiveButton(getResources().getString(Strings.Stroke),
                            new CircleListener(this))
                    .setNeutralButton(getResources().getString(Strings.Fill), new FilledCircleToolListener(this))
                    .setNegativeButton(getResources().getString(Strings.Cancel),
                            new BoardCancelListener(this)).show();
        } else {
            // Repeat dialog: CircleToolListener sets Circle and FilledCircleListener handles Fill.
            new AlertDialog.Builder(this).setTitle(getResources().getString(Strings.circle_drawing))
                    .setPositiveButton(getResources().getString(Strings.Stroke),
                            new CircleToolListener(this))
                    .setNeutralButton(getResources().getString(Strings.Fill),
                            new FilledCircleListener(this))
                    .setNegativeButton(getResources().getString(Strings.Cancel),
                            new BoardDismissListener(this)).show();
        }
    }

    /**
     * Freehand drawing; it is also the tool selected at start.
     */
    public void DrawPen(View view) {
        currentTool = ToolType.Line;
    }

    /**
     * Same two-stage pattern as DrawCircle: the message appears only on the first call, and each
     * stage has its own listeners for Stroke and Fill, while Cancel is a no-op in both.
     */
    public void DrawRect(View view) {
        if (isFirstRectDialog) {
            isFirstRectDialog = false;
            new AlertDialog.Builder(this).setTitle(getResources().getString(Strings.rect_drawing))
                    .setMessage(getResources().getString(Strings.rect_message))
                    .setPositiveButton(getResources().getString(Strings.Stroke),
                            new RectangleListener(this))
                    .setNeutralButton(getResources().getString(Strings.Fill), new FilledRectangleListener(this))
                    .setNegativeButton(getResources().getString(Strings.Cancel),
                            new NoopClickListener(this)).show();
        } else {
            new AlertDialog.Builder(this).setTitle(getResources().getString(Strings.rect_drawing))
                    .setPositiveButton(getResources().getString(Strings.Stroke),
                            new SetRectangleToolListener(this))
                    .setNeutralButton(getResources().getString(Strings.Fill),
                            new SetFilledRectangleToolListener(this))
                    .setNegativeButton(getResources().getString(Strings.Cancel),
                            new NoopClickListener(this)).show();
        }
    }

    /**
     * The text typed here is handed to SetTextToolListener, which uses it for later Text tools.
     */
    public void DrawText(View view) {
        // A new, empty field is made on each call and handed to the listener along with this
        // activity. The dialog has only an OK button, so dismissing it by other means leaves the
        // tool unchanged.
        EditText useThisAsDefText = new EditText(this);

        (new AlertDialog.Builder(this).setTitle(getResources().getString(Strings.add_text))
                .setMessage(getResources().getString(Strings.text_message))
                .setView(useThisAsDefText)
                .setPositiveButton(getResources().getString(Strings.ok),
                        new SetTextToolListener(this, useThisAsDefText))).show();
    }

    /**
     * Makes a 20x20 swatch: the whole bitmap is filled black, then the square from (2,2) to
     * (18,18) is painted in the given color, leaving a 2-pixel black frame. For example,
     * Color.WHITE gives a white square framed in black, so light colors stay visible in the menu.
     */
    private static Drawable createColorIcon(final int color) {
        Bitmap bm = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        canvas.drawColor(Color.BLACK);

        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(2, 2, 18, 18, paint);
        return new BitmapDrawable(bm);
    }

    /**
     * Passes the surface's current bitmap, with this activity in both context arguments, to
     * SaveBitmapTask and starts it.
     */
    public void QuickSave(View view) {
        (new SaveBitmapTask(this, this, drawingSurface.getBitmap())).execute();
    }

    /**
     * redo() is followed by requestRedraw(); undo works the same way, so keep each pair together and
     * in this order.
     */
    public void RedoLastChange(View view) {
        drawingSurface.redo();
        drawingSurface.requestRedraw();
    }

    public void UndoLastChange(View view) {
        drawingSurface.undo();
        drawingSurface.requestRedraw();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * One gesture makes one command. ACTION_DOWN creates it and installs it on the surface,
     * ACTION_MOVE and ACTION_UP forward coordinates to it, and UP commits it. Move and up rely on
     * a command installed by an earlier down. Returning true consumes the down event, so Android
     * keeps delivering the rest of the gesture here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            DrawCommand newCommand;

            // Filled and stroked variants share one command class; only the paint built below
            // tells them apart.
            switch (currentTool) {
                case Line:
                    newCommand = new PathCommand();
                    break;
                case Circle:
                    newCommand = new CircleCommand();
                    break;
                case FilledCircle:
                    newCommand = new CircleCommand();
                    break;
                case Text:
                    newCommand = new TextCommand(defaultText);
                    break;
                case StrokeText:
                    newCommand = new TextCommand(defaultText);
                    break;
                case Rectangle:
                    newCommand = new RectCommand();
                    break;
                case FilledRectangle:
                    newCommand = new RectCommand();
                    break;
                default:
                    newCommand = new PathCommand();
                    break;
            }

            // Width 5 affects stroked outlines and lines; anti-aliasing smooths edges of every
            // shape.
            Paint paint = new Paint();
            paint.setStrokeWidth(5);
            paint.setColor(color);

            paint.setFlags(Paint.ANTI_ALIAS_FLAG);

            // Text tools also get text size 25. There is no default branch, so a tool not listed
            // keeps Paint's initial FILL style.
            switch (currentTool) {
                case Circle:
                case Rectangle:
                case Line:
                    paint.setStyle(Paint.Style.STROKE);
                    break;
                case FilledCircle:
                    paint.setStyle(Paint.Style.FILL);
                    break;
                case StrokeText:
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setTextSize(25);
                    break;
                case FilledRectangle:
                    paint.setStyle(Paint.Style.FILL);
                    break;
                case Text:
                    paint.setStyle(Paint.Style.FILL);
                    paint.setTextSize(25);
                    break;
            }
            newCommand.setPaint(paint);
            drawingSurface.setCurrentCommand(newCommand);
            // Reading the command back from the surface keeps later moves and the lift on the same
            // object the surface holds.
            drawingSurface.getCurrentCommand().touchDown(event.getX(), event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            drawingSurface.getCurrentCommand().touchMove(event.getX(), event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            drawingSurface.getCurrentCommand().touchUp(event.getX(), event.getY());
            // Committing on the lift makes the finished shape part of the history that undo and
            // redo act on.
            drawingSurface.commitCommand();
        }
        // The surface is redrawn after every event, including unhandled actions, so a shape is
        // visible while it is being dragged.
        drawingSurface.requestRedraw();
        return true;
    }
}
