/*
 * Positions a popup view inside a parent TooltipView beside an anchor view. show turns the screen
 * positions of the anchor and of the parent into left and top margins relative to the parent. The
 * placement picks the formula, and arrowSide shifts the result toward a point on the anchor. The
 * popup is added to the parent on the first show only, and later calls update the same layout
 * params.
 */
package tiny.lib.ui.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.TinyLog;

/**
 * Attaches a tooltip view to an anchor view and positions it inside the parent tooltip container.
 */
public final class TooltipLink {
    final TooltipView parent;
    /**
     * When not -1, this replaces the anchor's width in the offsets below, and customHeight does
     * the same for its height.
     */
    private int customWidth;
    private int customHeight;
    boolean linked;
    View popupView;
    View anchorView;
    TooltipPlacement placement;
    TooltipView tooltip;
    /**
     * The popup edge that carries the arrow; it picks arrowX and the vertical shift used by the
     * floating and default placements.
     */
    TooltipAlignment arrowSide;

    /**
     * Sets up the link only; nothing is attached or positioned until show() runs. The -1 sizes
     * mean "use the anchor's own size".
     */
    TooltipLink(TooltipView parent, TooltipView tooltip, View anchorView, View toolTipView, TooltipPlacement placement, TooltipAlignment arrowSide) {
        this.parent = parent;
        this.customWidth = -1;
        this.customHeight = -1;
        TinyLog.logDebug("TooltipLink", "TooltipLink()");
        this.popupView = toolTipView;
        this.anchorView = anchorView;
        this.placement = placement;
        this.tooltip = tooltip;
        this.arrowSide = arrowSide;
    }

    final void show() {
        TinyLog.logDebug("TooltipLink", "link()");
        int[] pos = new int[2];
        int[] parentPos = new int[2];
        this.anchorView.getLocationOnScreen(pos);
        this.parent.getLocationOnScreen(parentPos);
        // Any params the popup already has are reused, so only a view without params gets new
        // wrap-content ones.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.popupView.getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }

        this.popupView.setLayoutParams(lp);
        // Adding a view that already has a parent throws, so repeated show calls only reposition
        // the popup.
        if (!this.linked) {
            this.linked = true;
            this.parent.addView(this.popupView, lp);
        }

        // The popup is measured first because every placement below reads its measured width or
        // height.
        this.popupView.measure(-2, -2);
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        int ofsLeft;
        if (this.customWidth != -1) {
            ofsLeft = this.customWidth;
        } else {
            ofsLeft = this.anchorView.getWidth();
        }

        int ofsTop;
        if (this.customHeight != -1) {
            ofsTop = this.customHeight;
        } else {
            ofsTop = this.anchorView.getHeight();
        }

        // arrowX is where the arrow points, measured from the anchor's left edge. For a 100 px anchor:
        // Right gives 80, Left gives 20, anything else gives 50 (the centre).
        int arrowX;
        switch (arrowSide) {
            case Right:
                arrowX = ofsLeft - 20;
                break;
            case Left:
                arrowX = 20;
                break;
            default:
                arrowX = ofsLeft / 2;
        }

        switch (this.placement) {
            case UpCenter:
                // Up placements put the popup's top at the anchor's bottom, centred on arrowX. For
                // example, anchor x 300, parent x 100, arrowX 50 and popup width 120 give 300 + 50
                // - 60 - 100 = 190.
                lp.leftMargin = pos[0] + arrowX - this.popupView.getMeasuredWidth() / 2 - parentPos[0];
                lp.topMargin = pos[1] + ofsTop - parentPos[1];
                break;
            case UpLeft:
                // The popup's left edge sits 20 px left of arrowX; UpRight instead puts its right
                // edge 20 px right of arrowX.
                lp.leftMargin = pos[0] - parentPos[0] - 20 + arrowX;
                lp.topMargin = pos[1] + ofsTop - parentPos[1];
                break;
            case UpRight:
                lp.leftMargin = pos[0] - parentPos[0] + 20 - this.popupView.getMeasuredWidth() + arrowX;
                lp.topMargin = pos[1] + ofsTop - parentPos[1];
                break;
            case UpFloating:
                int offsetY;
                switch (arrowSide) {
                    case Top:
                        // With arrowSide Top the popup moves up by half its height less 50 px;
                        // with Bottom it moves down by half its height.
                        offsetY = -this.popupView.getMeasuredHeight() / 2 + 50;
                        break;
                    case Bottom:
                        offsetY = this.popupView.getMeasuredHeight() / 2;
                        break;
                    default:
                        offsetY = 0;
                }

                // Floating placement ignores arrowX and centres the popup on the anchor. Its top starts
                // 20 px below the anchor's top, shifted by the arrow-side offset.
                lp.leftMargin = pos[0] - parentPos[0] + ofsLeft / 2 - this.popupView.getMeasuredWidth() / 2;
                lp.topMargin = pos[1] - parentPos[1] + 20 + offsetY;
                break;
            case DownCenter:
                lp.leftMargin = pos[0] + arrowX - this.popupView.getMeasuredWidth() / 2 - parentPos[0];
                // Down placements put the popup's bottom at the anchor's top, and ofsTop is not
                // used.
                lp.topMargin = pos[1] - parentPos[1] - this.popupView.getMeasuredHeight();
                break;
            case DownLeft:
                lp.leftMargin = Math.max(0, pos[0] - parentPos[0] - 20 + arrowX);
                lp.topMargin = pos[1] - parentPos[1] - this.popupView.getMeasuredHeight();
                break;
            case DownRight:
                lp.leftMargin = pos[0] - parentPos[0] + 20 - this.popupView.getMeasuredWidth() + arrowX;
                lp.topMargin = pos[1] - parentPos[1] - this.popupView.getMeasuredHeight();
                break;
            case DownFloating:
                switch (arrowSide) {
                    case Top:
                        offsetY = -70;
                        break;
                    case Bottom:
                        offsetY = 70;
                        break;
                    default:
                        offsetY = -20;
                }

                lp.leftMargin = pos[0] - parentPos[0] + ofsLeft / 2 - this.popupView.getMeasuredWidth() / 2;
                // The popup's bottom lines up with the anchor's real bottom, even when
                // customHeight is set. For example, anchor y 500, parent y 100, anchor height 40,
                // popup height 60 and arrow Top give 400 - 70 + 40 - 60 = 310.
                lp.topMargin = pos[1] - parentPos[1] + offsetY + this.anchorView.getHeight() - this.popupView.getMeasuredHeight();
                break;
            default:
                switch (arrowSide) {
                    case Top:
                        offsetY = -this.popupView.getMeasuredHeight() / 2;
                        break;
                    case Bottom:
                        offsetY = this.popupView.getMeasuredHeight() / 2;
                        break;
                    default:
                        offsetY = 0;
                }

                // Any other placement centres the popup on the anchor on both axes, then shifts it
                // half its height for a Top or Bottom arrow.
                lp.leftMargin = pos[0] - parentPos[0] + ofsLeft / 2 - this.popupView.getMeasuredWidth() / 2;
                lp.topMargin = pos[1] - parentPos[1] + ofsTop / 2 - this.popupView.getMeasuredHeight() / 2 + offsetY;
        }

        // Margins are floored at 0, then the left margin is capped so the right edge stays within
        // the parent's width. The cap runs last, so it takes precedence over the floor.
        lp.leftMargin = Math.max(0, lp.leftMargin);
        lp.topMargin = Math.max(0, lp.topMargin);
        lp.leftMargin = Math.min(this.parent.getWidth() - this.popupView.getMeasuredWidth(), lp.leftMargin);
    }
}
