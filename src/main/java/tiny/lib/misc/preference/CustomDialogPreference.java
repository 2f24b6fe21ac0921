package tiny.lib.misc.preference;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;

public class CustomDialogPreference extends  DialogPreference {
	private DialogMarker dialogMarker;
	
    /**
     * This is the constructor XML inflation calls. It applies the theme's dialog preference style,
     * as DialogPreference does, which gives the dialog its OK and Cancel buttons.
     */
    public CustomDialogPreference(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.dialogPreferenceStyle);
	}

	public CustomDialogPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

            
    @Override
    protected void onBindDialogView(View view) {
    	super.onBindDialogView(view);
    	
    	if (dialogMarker != null) {
    		
    	}
    }

}
