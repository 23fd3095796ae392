/*
 * Checks that each help-screen popup button opens a dialog with that button's own message; the
 * second popup is read as the latest dialog.
 */
package ua.com.brivemex.lucky;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ua.com.brivemex.lucky.activities.HelpActivity;

public class DialogTest extends ScreenTest {

    @Test
    public void helpButtonsShowTheirOwnPopups() {
        HelpActivity help = start(HelpActivity.class);
        click(help, R.id.btn_popup1);
        assertEquals(help.getString(R.string.dialog_popup_text1), message());
        click(help, R.id.btn_popup2);
        assertEquals(help.getString(R.string.dialog_popup_text2), message());
    }
}
