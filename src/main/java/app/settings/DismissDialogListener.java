/*
 * Dismisses the dialog when any of its buttons is clicked; onClick never reads the stored
 * activity.
 */
package app.settings;

import android.content.DialogInterface;

import com.dormenia.oillightresetpro.activities.SettingsActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
	public final SettingsActivity activity;
	
	public DismissDialogListener(SettingsActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
