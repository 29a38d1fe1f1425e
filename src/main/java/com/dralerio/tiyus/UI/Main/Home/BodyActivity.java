/*
 * Shows one paged list screen whose content is chosen by the "index" intent extra. The values "1",
 * "2", "4" and "5" each pick one adapter, one list field and one request method, and any other
 * value shows an empty list with no request. onCreate wires the views, initAdapter attaches the
 * pull-to-refresh listener and the matching adapter, and getData fetches the first page. Each
 * request method runs its callback on an OkHttp background thread, parses the body with Gson,
 * appends the items to its list and calls setDatas, which hands that whole list to the adapter on
 * the UI thread. The shared index field holds the page that the last refresh or load-more asked
 * for.
 */
package com.dralerio.tiyus.UI.Main.Home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dralerio.sports.R;
import com.dralerio.tiyus.Adapter.SaiShiAdapter;
import com.dralerio.tiyus.Adapter.ShoppingAdapter;
import com.dralerio.tiyus.Adapter.XieHuiAdapter;
import com.dralerio.tiyus.Adapter.YunDongAdapter;
import com.dralerio.tiyus.NetWork.respond.SaiShiData;
import com.dralerio.tiyus.NetWork.respond.ShoppingData;
import com.dralerio.tiyus.NetWork.respond.XieHuiData;
import com.dralerio.tiyus.NetWork.respond.YunDongData;
import com.dralerio.tiyus.UI.Basic.BasicActivity;
import com.dralerio.tiyus.UI.Main.RegProgramme.SaiShiActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BodyActivity extends BasicActivity {

    private SmartRefreshLayout srf_content;
    private RecyclerView rv_content;
    private TextView tv_title;

    /**
     * Kept so the anonymous listeners below can build an Intent from the activity, because inside
     * them this refers to the listener.
     */
    private Activity context = this;

    private YunDongAdapter ydAdapter;

    private XieHuiAdapter xhAdapter;
    private ShoppingAdapter xwAdapter;
    private SaiShiAdapter ssAdapter;

    /**
     * Current page for the paged feeds, starting at 1. Refresh resets it to 1; load-more
     * increments it before requesting, so the second page is index 2. A failed request sets it
     * back to the page before.
     */
    private int index = 1;
    /**
     * The "index" extra that picks the feed. It must be present: the switch statements and equals
     * calls on it throw NullPointerException when it is null.
     */
    private String swindex;

    /**
     * The server's address, from the system property tiyus.host.
     */
    private final String host = System.getProperty("tiyus.host", "http://203.0.113.10:8001/");

    /**
     * Items loaded so far for each feed. The request methods append to these lists, and setDatas
     * passes the same list object to the adapter, so the adapter always shows every page loaded
     * since the last refresh.
     */
    private ArrayList<XieHuiData.ResBean> xhData = new ArrayList<>();
    private ArrayList<YunDongData.ResBean> ydData = new ArrayList<>();
    private ArrayList<ShoppingData.ResBean> xwData = new ArrayList<>();
    private ArrayList<SaiShiData.ResBean> ssData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body);
        setBarHeight();
        setBlackTextStatusBar(false);
        findViewById(R.id.iv_back).setOnClickListener(this);
        String title = getIntent().getStringExtra("title");
        swindex = getIntent().getStringExtra("index");
        Log.d("swindex", "onCreate: " + swindex);
        rv_content = findViewById(R.id.rv_content);
        srf_content = findViewById(R.id.refreshLayout);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);

        // initAdapter runs first so that the adapters exist before any response reaches setDatas.
        initAdapter(swindex);
        getData(swindex);
    }

    private void initAdapter(String swindex) {
        // The footer shows during load-more; the header side is left to the layout's default.
        srf_content.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Translate));
        srf_content.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 and empties the lists so the new first page replaces
                // the old content instead of being appended. ydData is not cleared here because
                // getYunDongData clears it itself before each request.
                index = 1;
                xhData.clear();
                xwData.clear();
                ssData.clear();
                if (swindex.equals("1")) {
                    getXieHuiData(1);
                } else if (swindex.equals("2")) {
                    getYunDongData();
                } else if (swindex.equals("4")) {
                    getXinWenData(1);
                } else if (swindex.equals("5")) {
                    getSaiShiData(1);
                }

                // The header closes 1000 ms later whether or not the request has returned, so the
                // list can still change after the header has gone.
                refreshlayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The field is raised before the call, e.g. from 1 to 2, so the second page is
                // requested. Feed "2" ignores it, because getYunDongData always asks for page 1
                // and replaces its list.
                index++;
                if (swindex.equals("1")) {
                    getXieHuiData(index);
                } else if (swindex.equals("2")) {
                    getYunDongData();
                } else if (swindex.equals("4")) {
                    getXinWenData(index);
                } else if (swindex.equals("5")) {
                    getSaiShiData(index);
                }

                refreshlayout.finishLoadMore(1000);
            }
        });

        rv_content.setLayoutManager(new LinearLayoutManager(this));
        // All four adapters are built, but only the one matching swindex is attached below, and
        // setDatas only feeds that one.
        xhAdapter = new XieHuiAdapter(this, new XieHuiAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // The id is read from xhData at the clicked position. This matches the clicked row
                // because the adapter was given this same list.
                startActivity(new Intent(context, XieHuiInfoActivity.class)
                        .putExtra("title", "协会详情")
                        .putExtra("id", xhData.get(position).getId()));
            }
        });

        ydAdapter = new YunDongAdapter(this, new YunDongAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                startActivity(new Intent(context, YunDongActivity.class)
                        .putExtra("title", "运动详情")
                        .putExtra("id", ydData.get(position).getId()));

            }
        });

        ssAdapter = new SaiShiAdapter(this, new SaiShiAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // Only a title is passed; no item from ssData reaches the detail screen.
                startActivity(new Intent(context, SaiShiActivity.class)
                        .putExtra("title", "赛事详情"));
            }
        });

        xwAdapter = new ShoppingAdapter(this, new ShoppingAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // The item's content field is sent as the "url" extra of DetailsActivity.
                startActivity(new Intent(context, DetailsActivity.class)
                        .putExtra("url", xwData.get(position).getContent()));
            }
        });
        // A value outside "1", "2", "4" and "5" attaches no adapter, so the list stays empty.
        switch (swindex) {
            case "1":
                rv_content.setAdapter(xhAdapter);
                break;
            case "2":
                rv_content.setAdapter(ydAdapter);
                break;
            case "4":
                rv_content.setAdapter(xwAdapter);
                break;
            case "5":
                rv_content.setAdapter(ssAdapter);
                break;
        }
    }

    /**
     * Feeds "1", "4" and "5" start at page 1, matching the starting value of the index field.
     */
    private void getData(String type) {
        switch (type) {
            case "1":
                getXieHuiData(1);
                break;
            case "2":
                getYunDongData();
                break;
            case "4":
                getXinWenData(1);
                break;
            case "5":
                getSaiShiData(1);
                break;
        }
    }

    private void setDatas() {
        // OkHttp runs its callbacks on a background thread, and adapters must be changed on the UI
        // thread, so the update is posted with runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (swindex) {
                    case "1":
                        xhAdapter.setDatas(xhData);
                        break;
                    case "2":
                        ydAdapter.setDatas(ydData);
                        break;
                    case "4":
                        xwAdapter.setDatas(xwData);
                        break;
                    case "5":
                        ssAdapter.setDatas(ssData);
                        break;
                }
            }
        });
    }

    private void getXieHuiData(int index) {
        OkHttpClient client = new OkHttpClient();
        // host is joined to the path with no separator, so it must end with a slash. Each page
        // holds ten items, and pageNumber is this method's argument.
        Request request = new Request.Builder().get()
                .url(host + "getappsocietylist.rest?pageCount=10&pageNumber=" + index)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The page was not loaded, so the next load-more asks for it again.
                BodyActivity.this.index = index - 1;
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                // An error status is a failed request. Its body has been read, which closes it.
                if (!response.isSuccessful()) {
                    // Sending HTTP errors through onFailure gives them the same page rollback and
                    // toast as network errors.
                    onFailure(call, new IOException(response.toString()));
                    return;
                }

                Type type = new TypeToken<XieHuiData>() {
                }.getType();
                // Gson returns null for an empty body, and a body without the res field gives a
                // null getRes. Both go through onFailure rather than reaching addAll.
                XieHuiData xiehuiData = new Gson().fromJson(string, type);
                if (xiehuiData == null || xiehuiData.getRes() == null) {
                    onFailure(call, new IOException(string));
                    return;
                }
                // After a refresh the list was just cleared, so this page becomes the whole
                // content. On load-more it goes after the earlier pages.
                xhData.addAll(xiehuiData.getRes());
                setDatas();
            }
        });
    }

    private void getYunDongData() {
        // Clearing here, before the call, means each response replaces ydData. Neither refresh nor
        // load-more can stack copies of the same page, but the old items stay on screen until
        // setDatas runs again.
        ydData.clear();
        OkHttpClient client = new OkHttpClient();
        // Every parameter is fixed: page 1, 20 items, and constant lng, regionid and lat values.
        // Each call therefore sends the same request.
        Request request = new Request.Builder().get()
                .url(host + "getappteamsportlist1_3_9.rest?pageCount=20&" +
                        "pageNumber=1&lng=117.719731&regionid=13&lat=39.011042")
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // There is no page rollback here because this feed never reads the index field.
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                // An error status is a failed request. Its body has been read, which closes it.
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException(response.toString()));
                    return;
                }

                Type type = new TypeToken<YunDongData>() {
                }.getType();
                YunDongData yundongData = new Gson().fromJson(string, type);
                if (yundongData == null || yundongData.getRes() == null) {
                    onFailure(call, new IOException(string));
                    return;
                }
                ydData.addAll(yundongData.getRes());
                setDatas();
            }
        });
    }

    private void getSaiShiData(int index) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().get()
                .url(host + "appgetmatchListnew2.rest?classparentid=&pageNumber="
                        + index + "&pageCount=10")
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The page was not loaded, so the next load-more asks for it again.
                BodyActivity.this.index = index - 1;
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                // An error status is a failed request. Its body has been read, which closes it.
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException(response.toString()));
                    return;
                }

                Type type = new TypeToken<SaiShiData>() {
                }.getType();
                SaiShiData saishiData = new Gson().fromJson(string, type);
                if (saishiData == null || saishiData.getRes() == null) {
                    onFailure(call, new IOException(string));
                    return;
                }
                // Appended like the other paged feeds; refresh has already cleared ssData.
                ssData.addAll(saishiData.getRes());

                setDatas();
            }
        });
    }

    /**
     * Feed "4": the response is parsed as ShoppingData and shown through ShoppingAdapter, with the
     * same page handling and rollback as the other paged feeds.
     */
    private void getXinWenData(int index) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(host + "getappnewslist.rest?ctype=1&pageNumber=" + index + "&pageCount=10")
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The page was not loaded, so the next load-more asks for it again.
                BodyActivity.this.index = index - 1;
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                // An error status is a failed request. Its body has been read, which closes it.
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException(response.toString()));
                    return;
                }
                Type type = new TypeToken<ShoppingData>() {
                }.getType();

                ShoppingData xinwenData = new Gson().fromJson(string, type);
                if (xinwenData == null || xinwenData.getRes() == null) {
                    onFailure(call, new IOException(string));
                    return;
                }
                // Appended to xwData; refresh has already cleared it.
                xwData.addAll(xinwenData.getRes());
                setDatas();
            }
        });
    }

    /**
     * Only the back icon is given this listener in onCreate, and tapping it closes the screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
