/*
 * A form with two radio groups that lets the user pick an Android gravity value, one vertical
 * choice (top, center, bottom) and one horizontal choice (left, center, right). setGravityValue
 * pushes a value into the groups through updateChecks. The field is then rebuilt from the checked
 * buttons by readCheckedGravity, which also runs on every check change. setMode shows or hides
 * each axis's panel and decides whether an axis with no matching bits falls back to TOP or LEFT.
 */
package tiny.lib.ui.preference.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import unnamed.LayoutResIds;
import unnamed.ViewIds;

public class GravityBoard extends LinearLayout implements RadioGroup.OnCheckedChangeListener {
	
	/**
	 * When an axis flag is on and nothing matches on that axis, TOP or LEFT is used; when it is
	 * off, that axis contributes 0.
	 */
	private boolean vMode;
	private boolean hMode;
	
	private RadioGroup vGroup;
	private RadioGroup hGroup;
	
	private View vPanel;
	private View hPanel;
	
	/**
	 * Holds one horizontal and one vertical Gravity constant OR-ed together, rebuilt from the
	 * checked buttons after each change.
	 */
	private int gravity;
	private View boardView;

	public GravityBoard(Context context) {
		super(context);
		init();
	}

	public GravityBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@TargetApi(11)
	public GravityBoard(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		vMode = true;
		hMode = true;
		
		// attachToRoot is true, so the returned view is this layout and the lookups below search
		// the inflated children.
		boardView = LayoutInflater.from(getContext()).inflate(LayoutResIds.preference_gravity_board, this, true);
		vPanel = boardView.findViewById(ViewIds.library_gravity_dialog_vert_panel);
		hPanel = boardView.findViewById(ViewIds.library_gravity_dialog_horz_panel);
		vGroup = (RadioGroup)boardView.findViewById(ViewIds.library_gravity_dialog_vert_group); 
		hGroup = (RadioGroup)boardView.findViewById(ViewIds.library_gravity_dialog_horz_group);
		
		// Listeners are set before setGravityValue(0), so the first checks already flow through
		// readCheckedGravity; 0 matches no button and, with both modes on, becomes TOP|LEFT (48|3
		// = 51).
		hGroup.setOnCheckedChangeListener(this);
		vGroup.setOnCheckedChangeListener(this);
		
		setGravityValue(0);
	}
	
	public int getGravityValue() {
		return gravity;
	}
	
	public void setGravityValue(int gravity) {
		this.gravity = gravity;
		updateChecks(this.gravity);
	}
	
	/**
	 * Bit 1 enables horizontal and bit 2 vertical, so 3 shows both; a hidden axis still keeps any
	 * bits the current gravity already has and is 0 only when it has none.
	 */
	public void setMode(int mode) {
		hMode = (mode & 1) != 0;
		vMode = (mode & 2) != 0;
		
		hPanel.setVisibility(hMode ? View.VISIBLE : View.GONE);
		vPanel.setVisibility(vMode ? View.VISIBLE : View.GONE);
		
		updateChecks(gravity);
	}
	
	/**
	 * Gravity comes in as an argument because clearCheck and check fire onCheckedChanged, which
	 * rewrites the field midway; the argument keeps the value being applied, and the final
	 * readCheckedGravity settles the field from the end state.
	 */
	private void updateChecks(int gravity) {
		vGroup.clearCheck();
		if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
			vGroup.check(ViewIds.library_gravity_dialog_btn_vert_top);
		} else if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
			vGroup.check(ViewIds.library_gravity_dialog_btn_vert_center);
		} else if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
			vGroup.check(ViewIds.library_gravity_dialog_btn_vert_bottom);
		} else if (vMode) {
			vGroup.check(ViewIds.library_gravity_dialog_btn_vert_top);
		}
		hGroup.clearCheck();
		if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
			hGroup.check(ViewIds.library_gravity_dialog_btn_horz_left);
		} else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
			hGroup.check(ViewIds.library_gravity_dialog_btn_horz_center);
		} else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
			hGroup.check(ViewIds.library_gravity_dialog_btn_horz_right);
		} else if (hMode) {
			hGroup.check(ViewIds.library_gravity_dialog_btn_horz_left);
		}
		
		readCheckedGravity();
	}
	
	/**
	 * Example: horizontal center and vertical bottom checked gives 1 | 80 = 81.
	 */
	private void readCheckedGravity() {
		int h, v;
		
		h = hGroup.getCheckedRadioButtonId();
		v = vGroup.getCheckedRadioButtonId();
		
		gravity = 0;
		
		if (h == ViewIds.library_gravity_dialog_btn_horz_left) {
			gravity |= Gravity.LEFT;
		} else if (h == ViewIds.library_gravity_dialog_btn_horz_center) {
			gravity |= Gravity.CENTER_HORIZONTAL;
		} else if (h == ViewIds.library_gravity_dialog_btn_horz_right) {
			gravity |= Gravity.RIGHT;
		} else if (hMode) {
			gravity |= Gravity.LEFT; 
		}

		if (v == ViewIds.library_gravity_dialog_btn_vert_bottom) {
			gravity |= Gravity.BOTTOM;
		} else if (v == ViewIds.library_gravity_dialog_btn_vert_center) {
			gravity |= Gravity.CENTER_VERTICAL;
		} else if (v == ViewIds.library_gravity_dialog_btn_vert_top) {
			gravity |= Gravity.TOP;
		} else if (vMode) {
			gravity |= Gravity.TOP;
		}
	}

	/**
	 * Each user click re-reads both groups, so getGravityValue matches the checks after the click.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		readCheckedGravity();
	}

}
