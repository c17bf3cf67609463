package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ErrorDialogFragmentTest {
    @Test
    public void showDisplaysTheGivenDialog() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Dialog dialog = new AlertDialog.Builder(activity).setMessage("Update required").create();
        ErrorDialogFragment.newInstance(dialog, null).show(activity.getFragmentManager(), "error");
        activity.getFragmentManager().executePendingTransactions();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
    }
}
