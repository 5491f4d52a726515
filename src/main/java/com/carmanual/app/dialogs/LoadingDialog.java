package com.carmanual.app.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.dormenia.oillightresetpro.R;

/**
 * A ProgressDialog that shows the square loading animation in place of its own layout. Its own
 * progress bar is still created by super.onCreate and stays indeterminate, so setProgress from a
 * worker thread changes nothing on screen.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
    }
}
