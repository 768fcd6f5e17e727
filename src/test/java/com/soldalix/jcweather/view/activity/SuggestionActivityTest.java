/*
 * Checks SuggestionActivity, opened from row 0 of MainActivity's lower drawer list. Submitting
 * non-empty text shows a dialog and sends the text to the test server. On success the field
 * clears, the dialog hides and a thank-you toast appears. Empty text is stopped before any
 * request, and a failure reply's message is toasted while the text is kept.
 */
package com.soldalix.jcweather.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.soldalix.jcweather.AppTestBase;
import com.soldalix.jcweather.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SuggestionActivityTest extends AppTestBase {

    private SuggestionActivity openSuggestion() {
        MainActivity main = start(MainActivity.class);
        clickRow(main.otherViewItemRV, 0, 0);
        return startNext(main, SuggestionActivity.class);
    }

    @Test
    public void aSuggestionIsSentThenTheFieldClearsAndThanksShow() {
        SuggestionActivity suggestion = openSuggestion();
        suggestion.suggestionContentET.setText("希望增加降雨提醒");
        click(suggestion, R.id.actv_suggestion_submitBtn);
        // The dialog exists as soon as submit is tapped, before the reply arrives.
        assertNotNull(ShadowDialog.getLatestDialog());
        waitFor(() -> suggestion.suggestionContentET.length() == 0);
        assertTrue(server.advices().contains("希望增加降雨提醒"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("您的宝贵已经已经提交成功,感谢您的反馈！", latestToast());
    }

    @Test
    public void emptyTextAsksForContentAndSendsNothing() {
        SuggestionActivity suggestion = openSuggestion();
        int sent = server.advices().size();
        click(suggestion, R.id.actv_suggestion_submitBtn);
        assertEquals("请输入内容", latestToast());
        // No dialog was ever created in this test, so the empty-text check runs before any
        // request.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(sent, server.advices().size());
    }

    @Test
    public void aReplyWithAFailureCodeToastsTheServersMessage() {
        SuggestionActivity suggestion = openSuggestion();
        // Blank but non-empty text passes the local check and is sent, so the server's refusal
        // message is what gets toasted.
        suggestion.suggestionContentET.setText("   ");
        click(suggestion, R.id.actv_suggestion_submitBtn);
        waitFor(() -> "建议内容不能为空".equals(latestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("   ", suggestion.suggestionContentET.getText().toString());
    }

    @Test
    public void theBackButtonClosesTheScreen() {
        SuggestionActivity suggestion = openSuggestion();
        click(suggestion, R.id.iv_back_btn);
        assertTrue(suggestion.isFinishing());
    }
}
