/*
 * The tests check MainActivity's five bottom tabs under Robolectric: which fragment shows after
 * taps, after a start extra and after recreation; the tab bar's styling; what the back key does;
 * the result that rebuilds the home tab; and the member tab's way to the user agreement. shown
 * runs pending main-thread work before it reads the fragment manager, and it fails if more than
 * one fragment is visible. assertStyled checks all five tabs on each call, so a tab that stays
 * styled after it loses the selection is also caught. Each tap in the switch test starts from the
 * tab the tap before it chose.
 */
package com.dralerio.tiyus.UI.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dralerio.sports.R;
import com.dralerio.tiyus.UI.Main.Home.HomeFragment;
import com.dralerio.tiyus.UI.Main.Member.MemberFragment;
import com.dralerio.tiyus.UI.Main.Member.UserAgreementActivity;
import com.dralerio.tiyus.UI.Main.Publication.PublicationFragment;
import com.dralerio.tiyus.UI.Main.RegProgramme.RegProgrammeFragment;
import com.dralerio.tiyus.UI.Main.Shopping.ShoppingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start(Intent intent) {
        // setup takes the activity through create, start, resume and visible, so its views and
        // fragments exist on return.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Fragment shown(MainActivity activity) {
        // Fragment transactions committed with commit() run later on the main looper; idling runs
        // them first.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                // A second visible fragment fails here; if no fragment is visible, null is
                // returned.
                assertEquals("one tab shown", null, shown);
                shown = fragment;
            }
        }
        return shown;
    }

    /**
     * The chosen tab in the accent colour at 11sp with its coloured icon, the other four black at
     * 10sp with plain icons.
     */
    private static void assertStyled(MainActivity activity, int selectedText) {
        // Each row holds the tab's text id, its icon id, the plain icon and the coloured icon.
        int[][] tabs = {{R.id.tv_home, R.id.iv_home, R.drawable.ic_kandian, R.drawable.ic_kandian_coloa},
                {R.id.tv_reservation, R.id.iv_reservation, R.drawable.ic_re_mai_bf, R.drawable.ic_re_mai},
                {R.id.tv_reg_programme, R.id.iv_reg_programme, R.drawable.ic_bushu_bf, R.drawable.ic_bushu_coloa},
                {R.id.tv_shopping, R.id.iv_shopping, R.drawable.ic_qixing, R.drawable.ic_qixing_coloa},
                {R.id.tv_member, R.id.iv_member, R.drawable.ic_my_mumber_bf, R.drawable.ic_my_mumber}};
        // getTextSize is in pixels, so sp is scaled, e.g. 11sp at a scale of 2.0 is 22 px.
        float sp = activity.getResources().getDisplayMetrics().scaledDensity;
        for (int[] tab : tabs) {
            boolean selected = tab[0] == selectedText;
            TextView text = activity.findViewById(tab[0]);
            ImageView icon = activity.findViewById(tab[1]);
            assertEquals(activity.getColor(selected ? R.color.colorAccent : R.color.black), text.getCurrentTextColor());
            assertEquals((selected ? 11 : 10) * sp, text.getTextSize(), 0.01);
            // The resource the icon was inflated from shows its state without comparing bitmaps.
            assertEquals(selected ? tab[3] : tab[2], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void startsOnHomeAndTapsSwitchTabs() {
        MainActivity activity = start(new Intent());
        assertTrue(shown(activity) instanceof HomeFragment);
        assertStyled(activity, R.id.tv_home);

        // Each row holds the view to tap, the fragment expected, and the text that should be
        // styled. The 报名 tab is reached once through its container and once through its icon, so a
        // tap on the icon also switches tabs.
        Object[][] taps = {{R.id.cl_reservation, PublicationFragment.class, R.id.tv_reservation},
                {R.id.cl_qrcode, RegProgrammeFragment.class, R.id.tv_reg_programme},
                {R.id.cl_shopping, ShoppingFragment.class, R.id.tv_shopping},
                {R.id.cl_member, MemberFragment.class, R.id.tv_member},
                {R.id.cl_home, HomeFragment.class, R.id.tv_home},
                {R.id.iv_reg_programme, RegProgrammeFragment.class, R.id.tv_reg_programme}};
        for (Object[] tap : taps) {
            activity.findViewById((Integer) tap[0]).performClick();
            assertEquals(tap[1], shown(activity).getClass());
            assertStyled(activity, (Integer) tap[2]);
        }
    }

    @Test
    public void extraOpensThatTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.FRAGMENT_TYPE, MainActivity.MEMBER_FRAGMENT)).setup();
        // A rotation recreates the activity from its saved state: still five tabs, one shown.
        MainActivity activity = controller.recreate().get();
        // Recreation must keep the tab chosen by the extra, not fall back to home.
        assertTrue(shown(activity) instanceof MemberFragment);
        // Five fragments, not ten, so recreation did not add a second set next to the restored
        // ones.
        assertEquals(5, activity.getSupportFragmentManager().getFragments().size());
        assertStyled(activity, R.id.tv_member);
        // Member is the one tab with dark status-bar text.
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }

    @Test
    public void backDropsCachedImagesAndGoesHome() {
        MainActivity activity = start(new Intent());
        // The same preferences file and key that PreferencesUtil.imgs clears.
        SharedPreferences preferences = activity.getSharedPreferences("tiyus", Activity.MODE_PRIVATE);
        // commit writes synchronously, so the key exists before back is pressed.
        preferences.edit().putString("imgs", "a.png").commit();

        // A single ACTION_DOWN event is enough to trigger the handling checked below.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertFalse(preferences.contains("imgs"));
        // Back opens the launcher's home screen rather than closing, so the activity is not
        // finishing.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void sportResultRebuildsHomeTab() {
        MainActivity activity = start(new Intent());
        View before = shown(activity).getView();

        // Request code 18 with a cancelled result leaves the home tab's view as it was.
        activity.onActivityResult(18, Activity.RESULT_CANCELED, null);
        assertSame(before, shown(activity).getView());

        // With RESULT_OK the home tab gets a new view object, and that view is attached to the
        // window again.
        activity.onActivityResult(18, Activity.RESULT_OK, null);
        Fragment home = shown(activity);
        assertTrue(home instanceof HomeFragment);
        assertNotSame(before, home.getView());
        assertTrue(home.getView().isAttachedToWindow());
    }

    @Test
    public void memberTabOpensUserAgreement() {
        MainActivity activity = start(new Intent());
        activity.findViewById(R.id.cl_member).performClick();
        // shown idles first, so the member fragment's view exists before tv_agreement is looked
        // up.
        shown(activity).getView().findViewById(R.id.tv_agreement).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), opened.getComponent().getClassName());

        // The activity is built from the intent the tap started, as Robolectric does not launch
        // it.
        assertAgreement(Robolectric.buildActivity(UserAgreementActivity.class, opened).setup().get());
        // The sports package's UserAgreementActivity, built without an intent, must show the same
        // agreement.
        assertAgreement(Robolectric.buildActivity(
                com.dralerio.sports.UI.Main.Member.UserAgreementActivity.class).setup().get());
    }

    private static void assertAgreement(Activity agreement) {
        // The header shows the account_setting string.
        assertEquals(agreement.getString(R.string.account_setting),
                ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) agreement.findViewById(R.id.tv_text)).getText().toString().startsWith("公司名称："));
        assertTrue(((TextView) agreement.findViewById(R.id.tv_user_agreement)).getText().toString().startsWith("尊敬的用户："));
        // The back arrow must finish the agreement screen.
        agreement.findViewById(R.id.iv_back).performClick();
        assertTrue(agreement.isFinishing());
    }
}
