/*
 * Builds and shows a loading indicator: a vertical, centered layout sized to the screen's pixel
 * dimensions, holding an optional white message above a spinner, inside a dialog using the
 * custom_progress_dialog style. Callers construct it, call one of the show overloads, and later
 * call cancelDialog, which reports whether anything was dismissed.
 */
package com.allabex.trackme;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context, R.style.custom_progress_dialog);
    }

    /**
     * Registers the cancel listener before delegating, so it is already in place when the dialog
     * appears.
     */
    public void show(Context context, boolean displayText, String message,
	    DialogInterface.OnCancelListener onCancelListener) {
	setOnCancelListener(onCancelListener);
	show(context, displayText, message);
    }
    public void show(Context context, boolean displayText, String message){
	int height = context.getResources().getDisplayMetrics().heightPixels;
	int width = context.getResources().getDisplayMetrics().widthPixels;
	
	// Full-screen container holding the optional message and a spinner
	LinearLayout dialog_layout = new LinearLayout(context);
	dialog_layout.setId(911);
	dialog_layout.setLayoutParams(new ViewGroup.LayoutParams(width, height));
	
	ProgressBar loader = new ProgressBar(context);
	
	dialog_layout.setGravity(Gravity.CENTER);
	dialog_layout.setOrientation(LinearLayout.VERTICAL);
	
	if (displayText) {
	    TextView tv = new TextView(context);
	    
	    tv.setLayoutParams(new ViewGroup.LayoutParams(
		    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    
	    tv.setTextColor(Color.WHITE);
	    tv.setText(message);
	    
	    dialog_layout.addView(tv);
	}
	
	loader.setLayoutParams(new ViewGroup.LayoutParams(
		ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	
	dialog_layout.addView(loader);
	
	// The layout is attached before show, so the dialog is populated when it first becomes
	// visible.
	addContentView(dialog_layout, new ViewGroup.LayoutParams(width,height));
	
	// A BadTokenException means the window token is invalid, as when the owning activity is no
	// longer running; it is printed and swallowed, so the caller continues without a visible
	// dialog.
	try {
	    show();
	} catch (WindowManager.BadTokenException e) {
	    e.printStackTrace();
	}
	
	
    }

    /**
     * Returns true only when the dialog was showing and has now been cancelled, which also fires
     * any registered cancel listener; otherwise it does nothing and returns false.
     */
    public boolean cancelDialog() {
	if ( isShowing() ){
	    cancel();
	    return true;
	}
	return false;
    }

}
