/*
 * Builds the crash report dialog in code: a vertical layout with a scrolling message, a hidden
 * description field and a neutral button that belongs to the layout rather than to the platform
 * button bar. addButton puts the neutral text on that button and registers every other code with
 * the base dialog without a listener. onStart then tags each button it finds with its code and
 * gives all of them one shared click listener. Stopping the dialog finishes the owning activity.
 */
package tiny.lib.log.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import tiny.lib.misc.app.ExAlertDialog;

import unnamed.ViewParamsBuilder;

/**
 * Диалоговое окно отображения данных отчета о крахе.
 */
final class CrashReportDialog extends ExAlertDialog
{
	/**
	 * Content view passed to setView; it holds the scroll view, the description container and the
	 * neutral button, in that order.
	 */
	LinearLayout root;
	LinearLayout descriptionContainer;
	TextView message;
	EditText descriptionField;
	Button neutralButton;
	
	DialogInterface.OnClickListener dialogClickListener;
	/**
	 * Supplies the localized hint text and is finished when the dialog stops.
	 */
	final CrashReportActivity activity;

	/**
	 * Создает экземпляр диалога.
	 * @param activity активность, которой принадлежит диалог
	 * @param context контекст диалога
	 */
	public CrashReportDialog(CrashReportActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		Context ctx = getContext();
		
		root = new LinearLayout(ctx);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setLayoutParams(ViewParamsBuilder.linearWrapParams().build());
		
		ScrollView sc = new ScrollView(ctx);
		// With weight 1 the scroll view takes the height left over after the description and the
		// button, so a long message scrolls while the button stays on screen.
		root.addView(sc, ViewParamsBuilder.linearParams(ViewParamsBuilder.MATCH_PARENT, ViewParamsBuilder.MATCH_PARENT)
				.setWeight(1)
				.setMargins(0, 6, 0, 6)
				.build()
				);
		
		message = new TextView(ctx);
		message.setTextAppearance(ctx, android.R.style.TextAppearance_Medium);
		message.setPadding(8, 5, 8, 5);
		
		sc.addView(message, ViewParamsBuilder.linearParams(ViewParamsBuilder.MATCH_PARENT, ViewParamsBuilder.WRAP_CONTENT).build());
		
		descriptionContainer = new LinearLayout(ctx);
		// Starts hidden, so only the message and the button show at first.
		descriptionContainer.setVisibility(View.GONE);
		root.addView(descriptionContainer, ViewParamsBuilder.linearParams(ViewParamsBuilder.MATCH_PARENT, ViewParamsBuilder.WRAP_CONTENT).build());
		
		descriptionField = new EditText(ctx);
		descriptionField.setMaxLines(5);
		descriptionField.setMinLines(3);
		descriptionField.setGravity(Gravity.TOP);
		descriptionField.setHint(activity.localize("lib_log_crashdialog_description_hint"));
		descriptionContainer.addView(descriptionField, ViewParamsBuilder.linearParams(ViewParamsBuilder.MATCH_PARENT, ViewParamsBuilder.WRAP_CONTENT)
				.setMargins(5, 0, 5, 0)
				.build()
				);
		
		// getButton returns this view for BUTTON_NEUTRAL, so onStart wires it like the platform
		// buttons.
		neutralButton = new Button(ctx);
		neutralButton.setSingleLine();
		root.addView(neutralButton, ViewParamsBuilder.linearParams(ViewParamsBuilder.MATCH_PARENT, ViewParamsBuilder.WRAP_CONTENT)
				.setMargins(5, 0, 5, 0)
				.build()
				);
		setView(root);
	}

	@Override protected final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// ADJUST_RESIZE shrinks the window when the keyboard opens, and the weighted scroll view
		// gives up that height; ALWAYS_HIDDEN keeps the keyboard closed when the dialog opens,
		// even though it contains an EditText.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
				);
	}

	/**
	 * Возвращает кнопку диалога по ее идентификатору.
	 * <br>Для {@link android.content.DialogInterface#BUTTON_NEUTRAL} возвращается собственная кнопка разметки.
	 * @param whichButton
	 * @return объект кнопки
	 * @see ExAlertDialog#getButton(int)
	 */
	@Override
	public final Button getButton(int whichButton)
	{
		return whichButton == BUTTON_NEUTRAL ? neutralButton : super.getButton(whichButton);
	}
	
	/**
	 * Устанавливает слушателя нажатия на кнопки диалога.
	 * @param listener
	 * @see #addButton(int, CharSequence)
	 */
	public final void setOnButtonClickListener(DialogInterface.OnClickListener listener)
	{
		dialogClickListener = listener;
	}
	
	/**
	 * Добавляет кнопку.
	 * @param which код кнопки
	 * @param text текст кнопки
	 * @see android.content.DialogInterface DialogInterface - коды кнопок
	 * @see #setOnButtonClickListener(android.content.DialogInterface.OnClickListener)
	 */
	@Override
	public final void addButton(int which, CharSequence text)
	{
		// For the neutral code only the text changes; the other codes get no listener here because
		// onStart attaches one later.
		if(which == BUTTON_NEUTRAL)
			neutralButton.setText(text);
		else
			super.setButton(which, text, (DialogInterface.OnClickListener)null);
	}
	
	@Override protected final void onStart()
	{
		super.onStart();
		
		// This runs in onStart, after the dialog has been created, and the null check skips any
		// code for which no button exists.
		for(int buttonId : new int[] { BUTTON_NEGATIVE, BUTTON_NEUTRAL, BUTTON_POSITIVE })
		{
			Button button = getButton(buttonId);
			
			if(button != null)
			{
				// The tag stores the button code on the view, because one listener object serves
				// all three buttons.
				button.setTag(buttonId);
				button.setOnClickListener(buttonClickListener);
			}
		}
	}

	/**
	 * Initialized when the dialog is constructed, so it exists before the first onStart.
	 */
	private View.OnClickListener buttonClickListener = new DialogButtonListener(this);
	
	@Override protected final void onStop()
	{
		super.onStop();
		// Any way the dialog stops, by dismissal or by hiding, also ends the crash report
		// activity.
		activity.finish();
	}
}
