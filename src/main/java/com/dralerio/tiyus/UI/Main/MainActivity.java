/*
 * Hosts five tab fragments in one container and switches between them by hiding and showing, not
 * by replacing. onCreate binds the tab views and their click listeners, then initFragment adds all
 * five fragments in one transaction with only the home one visible. It then calls switchFragment
 * for the tab named by the "fragment" intent extra. switchFragment resets every tab's icon and
 * label through initStatus, highlights the chosen tab, sets the system bar for it and swaps the
 * visible fragment. The static mainActivity field gives other code a handle to the live instance.
 */
package com.dralerio.tiyus.UI.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dralerio.sports.R;
import com.dralerio.tiyus.UI.Basic.BasicActivity;
import com.dralerio.tiyus.UI.Basic.BasicFragment;
import com.dralerio.tiyus.UI.Main.Home.HomeFragment;
import com.dralerio.tiyus.UI.Main.Member.MemberFragment;
import com.dralerio.tiyus.UI.Main.Publication.PublicationFragment;
import com.dralerio.tiyus.UI.Main.RegProgramme.RegProgrammeFragment;
import com.dralerio.tiyus.UI.Main.Shopping.ShoppingFragment;
import com.dralerio.tiyus.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BasicActivity {


    /**
     * Each fragment's position in this list must equal its *_FRAGMENT constant, because
     * switchFragment and onActivityResult look fragments up by those constants.
     */
    private List<BasicFragment> fragmentBeanList;

    /**
     * Static handle to the most recently created instance, assigned in onCreate and cleared when
     * that instance is destroyed.
     */
    public static MainActivity mainActivity;
    /**
     * Tab containers; each is a click target that onClick maps to a tab constant.
     */
    ConstraintLayout cl_home;
    ConstraintLayout cl_reservation;
    ConstraintLayout cl_qrcode;
    ConstraintLayout cl_shopping;
    ConstraintLayout cl_member;

    ImageView iv_home;
    TextView tv_home;

    ImageView iv_reservation;
    TextView tv_reservation;

    ImageView iv_shopping;
    TextView tv_shopping;

    ImageView iv_reg_programme;
    TextView tv_reg_programme;

    ImageView iv_member;
    TextView tv_member;

    /**
     * 判断当前显示的Fragment
     */
    public static final String FRAGMENT_TYPE = "fragment";

    /**
     * Request code checked in onActivityResult. A RESULT_OK result with this code makes the home
     * fragment call upDateUI.
     */
    private final int SPORT = 18;

    /**
     * Tab indexes, used both as list positions and as switchFragment arguments. QR_CODE_FRAGMENT
     * (2) holds a RegProgrammeFragment.
     */
    public static final int HOME_FRAGMENT = 0;
    public static final int PUBLICATION_FRAGMENT = 1;
    public static final int QR_CODE_FRAGMENT = 2;
    public static final int SHOPPING_FRAGMENT = 3;
    public static final int MEMBER_FRAGMENT = 4;

    /**
     * 判断当前显示的Fragment
     */
    private BasicFragment currentFragment = null;
    int lastIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        cl_home = findViewById(R.id.cl_home);
        cl_home.setOnClickListener(this);


        cl_reservation = findViewById(R.id.cl_reservation);
        cl_reservation.setOnClickListener(this);

        cl_qrcode = findViewById(R.id.cl_qrcode);
        cl_qrcode.setOnClickListener(this);

        cl_shopping = findViewById(R.id.cl_shopping);
        cl_shopping.setOnClickListener(this);


        cl_member = findViewById(R.id.cl_member);
        cl_member.setOnClickListener(this);


        iv_home = findViewById(R.id.iv_home);

        tv_home = findViewById(R.id.tv_home);


        iv_reservation = findViewById(R.id.iv_reservation);
        tv_reservation = findViewById(R.id.tv_reservation);

        iv_shopping = findViewById(R.id.iv_shopping);
        tv_shopping = findViewById(R.id.tv_shopping);

        iv_reg_programme = findViewById(R.id.iv_reg_programme);
        tv_reg_programme = findViewById(R.id.tv_reg_programme);
        // The icon gets its own listener as well, so tapping it switches to the same tab as
        // cl_qrcode.
        iv_reg_programme.setOnClickListener(this);

        iv_member = findViewById(R.id.iv_member);
        tv_member = findViewById(R.id.tv_member);

        setBlackTextStatusBar(false);

        // Set before initFragment, so the handle is already in place when the first tab is shown.
        mainActivity = this;


        initFragment();
    }


    protected void initFragment() {

        fragmentBeanList = new ArrayList<>();
        fragmentBeanList.add(new HomeFragment());
        fragmentBeanList.add(new PublicationFragment());
        fragmentBeanList.add(new RegProgrammeFragment());
        fragmentBeanList.add(new ShoppingFragment());
        fragmentBeanList.add(new MemberFragment());


        // One transaction adds all five fragments and hides four, so only home is visible after
        // the commit. Each hidden fragment keeps its views and state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After a recreation (e.g. a rotation) the manager has restored the old fragments. They are
        // removed so that only the five below stay.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            transaction.remove(restored);
        }
        // The order of these adds matches the constants and the list positions above.
        transaction.add(R.id.fl_frame, fragmentBeanList.get(HOME_FRAGMENT));
        transaction.add(R.id.fl_frame, fragmentBeanList.get(PUBLICATION_FRAGMENT));
        transaction.add(R.id.fl_frame, fragmentBeanList.get(QR_CODE_FRAGMENT));
        transaction.add(R.id.fl_frame, fragmentBeanList.get(SHOPPING_FRAGMENT));
        transaction.add(R.id.fl_frame, fragmentBeanList.get(MEMBER_FRAGMENT));
        transaction.hide(fragmentBeanList.get(PUBLICATION_FRAGMENT));
        transaction.hide(fragmentBeanList.get(QR_CODE_FRAGMENT));
        transaction.hide(fragmentBeanList.get(SHOPPING_FRAGMENT));
        transaction.hide(fragmentBeanList.get(MEMBER_FRAGMENT));

        transaction.commit();
        // Home is marked current before switchFragment runs. A switch to another tab then hides
        // home, and a switch to home returns early with no second transaction.
        currentFragment = fragmentBeanList.get(HOME_FRAGMENT);


        // 传入的Fragment
        int type = getIntent().getIntExtra(FRAGMENT_TYPE, HOME_FRAGMENT);
        // The extra must be 0 to 4; any other value makes fragmentBeanList.get throw
        // IndexOutOfBoundsException. The hide/show commit queues after the add commit above, so
        // the fragments exist when it runs.
        switchFragment(type);


    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handle is cleared only if it still points at this instance. A newer instance that
        // took over the static field before this one was destroyed keeps its handle.
        if (mainActivity == this) {
            mainActivity = null;
        }
        EventBus.getDefault().unregister(this); //取消订阅
    }

    /**
     * initStatus first resets every tab to its unselected icon, black text and size 10. The case
     * for index then restyles only the chosen tab with its colored icon, accent color and size 11.
     * This styling runs even when the tab is already shown; only the transaction is skipped then.
     */
    public void switchFragment(int index) {
        BasicFragment mFragment = fragmentBeanList.get(index);
        initStatus();

        switch (index) {
            case MainActivity.HOME_FRAGMENT:
                iv_home.setImageDrawable(getDrawable(R.drawable.ic_kandian_coloa));
                tv_home.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_home.setTextSize(11f);

                if (mFragment == null) {
                    mFragment = new HomeFragment();
                }


                setSystemBarHeight();
                setSystemBarColor(getResources().getDrawable(R.drawable.bg_star_end));
                setBlackTextStatusBar(false);
                break;

            case MainActivity.PUBLICATION_FRAGMENT:
                setBlackTextStatusBar(false);

                iv_reservation.setImageDrawable(getDrawable(R.drawable.ic_re_mai));
                tv_reservation.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_reservation.setTextSize(11f);
                if (mFragment == null) {
                    mFragment = new PublicationFragment();
                }

                setSystemBarHeight();
                setSystemBarColor(getResources().getDrawable(R.drawable.bg_star_end));
                break;

            case MainActivity.QR_CODE_FRAGMENT:
                iv_reg_programme.setImageDrawable(getDrawable(R.drawable.ic_bushu_coloa));
                tv_reg_programme.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_reg_programme.setTextSize(11f);

                if (mFragment == null) {
                    mFragment = new RegProgrammeFragment();
                }

                // Unlike the home, publication and shopping tabs, which call setSystemBarHeight,
                // this tab and the member tab call setNoSystemBar.
                setNoSystemBar();
                setBlackTextStatusBar(false);
                setSystemBarColor(getResources().getDrawable(R.drawable.bg_star_end));

                break;

            case MainActivity.SHOPPING_FRAGMENT:
                tv_shopping.setTextColor(getResources().getColor(R.color.colorAccent));
                iv_shopping.setImageDrawable(getDrawable(R.drawable.ic_qixing_coloa));
                tv_shopping.setTextSize(11f);

                if (mFragment == null) {
                    mFragment = new ShoppingFragment();
                }

                setSystemBarHeight();
                setSystemBarColor(getResources().getDrawable(R.drawable.bg_star_end));
                setBlackTextStatusBar(false);
                break;

            case MainActivity.MEMBER_FRAGMENT:
                tv_member.setTextSize(11f);
                iv_member.setImageDrawable(getDrawable(R.drawable.ic_my_mumber));
                tv_member.setTextColor(getResources().getColor(R.color.colorAccent));

                if (mFragment == null) {
                    mFragment = new MemberFragment();
                }

                setNoSystemBar();
                setSystemBarColor(getResources().getDrawable(R.drawable.bg_star_end));
                // The member tab is the only one that passes true here; every other tab passes
                // false.
                setBlackTextStatusBar(true);

                break;
        }

        // If the chosen fragment is already showing, nothing changes. Otherwise the current one is
        // hidden, the chosen one is shown, and reShow is called on it, so reShow runs only on a
        // real tab change.
        if (currentFragment != null) {
            if (currentFragment.equals(mFragment)) {
                return;
            } else {
                getSupportFragmentManager().beginTransaction().hide(currentFragment).show(mFragment).commit();
                mFragment.reShow();
            }
        }
        // Reached only after a change or while currentFragment is null, so it always names the
        // visible fragment.
        currentFragment = mFragment;
    }

    /**
     * Sets every tab to its unselected look, so that switchFragment only has to highlight one tab.
     */
    private void initStatus() {

        iv_home.setImageDrawable(getDrawable(R.drawable.ic_kandian));
        iv_reservation.setImageDrawable(getDrawable(R.drawable.ic_re_mai_bf));
        iv_reg_programme.setImageDrawable(getDrawable(R.drawable.ic_bushu_bf));
        iv_member.setImageDrawable(getDrawable(R.drawable.ic_my_mumber_bf));
        iv_shopping.setImageDrawable(getDrawable(R.drawable.ic_qixing));

        tv_home.setTextColor(getResources().getColor(R.color.black));
        tv_shopping.setTextColor(getResources().getColor(R.color.black));
        tv_reg_programme.setTextColor(getResources().getColor(R.color.black));
        tv_member.setTextColor(getResources().getColor(R.color.black));
        tv_reservation.setTextColor(getResources().getColor(R.color.black));

        tv_home.setTextSize(10f);
        tv_shopping.setTextSize(10f);
        tv_reg_programme.setTextSize(10f);
        tv_member.setTextSize(10f);
        tv_reservation.setTextSize(10f);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_home:

                switchFragment(HOME_FRAGMENT);
                break;

            case R.id.cl_reservation:
                switchFragment(PUBLICATION_FRAGMENT);
                break;

            case R.id.cl_qrcode:
            case R.id.iv_reg_programme:

                switchFragment(QR_CODE_FRAGMENT);
                break;

            case R.id.cl_shopping:
                switchFragment(SHOPPING_FRAGMENT);
                break;

            case R.id.cl_member:
                switchFragment(MEMBER_FRAGMENT);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed: returning true and starting the home-screen intent puts the
        // app in the background without finishing this activity, so the fragments keep their
        // state.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            PreferencesUtil.imgs(this);

            // 返回键回到桌面，不关闭应用
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, whatever the request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SPORT:


                // The cast holds because initFragment puts a HomeFragment at position
                // HOME_FRAGMENT.
                HomeFragment fragment = (HomeFragment) fragmentBeanList.get(HOME_FRAGMENT);
                fragment.upDateUI();

                break;
        }

    }



}
