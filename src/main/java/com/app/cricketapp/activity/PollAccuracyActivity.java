/*
 * Shows the user's poll history as a paged list under a pie chart of correct, incorrect and
 * pending poll counts. initUi sets up the chart, attaches a pagination scroll listener and fetches
 * page one. getResults then asynchronously asks the API for a page, using the stored user id. On
 * success it works out the page count, appends the page's polls to one shared list and redraws the
 * chart through addDataset. It then creates the list adapter or notifies it. The paging fields are
 * shared between the scroll listener and the network callbacks and are changed only on those
 * paths.
 */
package com.app.cricketapp.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.app.cricketapp.R;
import com.app.cricketapp.customview.Formatt;
import com.app.cricketapp.model.MyPollAccuracy.MainFeed;
import com.app.cricketapp.model.MyPollAccuracy.Polls;
import com.app.cricketapp.network.AppRetrofit;
import com.app.cricketapp.utility.PaginationScrollListener;
import com.app.cricketapp.utility.Utility;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PollAccuracyActivity extends BaseActivity {


    PieChart pieChart;
    //Colors which are used for charts pieDataset
    //green for correct poll,red for wrong poll,yellow for pending poll

    int colorgreen = Color.parseColor("#2dcc70");
    int colorred = Color.parseColor("#EC7148");
    int coloryellow = Color.parseColor("#f1c40f");

    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;

    private List<Polls> datalist;
    /**
     * Starts true so that the check at the end of initUi fetches page one. Both callbacks clear
     * it, and loadMoreItems sets it again before each later page.
     */
    private boolean isLoading = true;
    private boolean isLastPage = false;
    /**
     * Stays at 1 until the first response arrives, and loadMoreItems treats a total of 1 as the
     * last page, so no extra page is requested before then.
     */
    private int totalPage = 1;
    private int currentPage = 1;

    @Override
    protected void initUi() {
        showProgressBar(true);
        datalist=new ArrayList<>();
        pieChart=findViewById(R.id.pchart);

        // Draws a full pie with no hole or transparent ring and labels the slices as percentages
        // of the total. Touch and rotation are off, so the chart only displays.
        pieChart.setTransparentCircleAlpha(0);
        pieChart.setDescription(null);
        pieChart.setHoleRadius(0);
        pieChart.setUsePercentValues(true);
        pieChart.setTouchEnabled(false);
        pieChart.setDrawEntryLabels(true);
        pieChart.setRotationEnabled(false);

        recyclerView = findViewById(R.id.recyclerView);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Example: 40 polls give a totalPage of 3, so once currentPage reaches 3 the next
                // call marks the last page. Nothing sets isLastPage back to false afterwards.
                if (currentPage == totalPage || totalPage ==1) {
                    isLastPage = true;
                } else {
                    // The loading flag is raised before the page number moves on, so the listener
                    // sees a load in progress until a callback clears it.
                    isLoading = true;
                    currentPage += 1;
                    getResults(currentPage);
                }
            }

            @Override
            public int getTotalPageCount() {
                return totalPage;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });


        // isLoading is still at its initial true here, so page one is always requested when the
        // screen opens.
        if(isLoading){
            getResults(currentPage);
        }

    }


    private void getResults(int page) {
       showProgressBar(true);
        // The user id is read from shared preferences under "aap_userid", and the page number is
        // passed as given.
        AppRetrofit.getInstance().getApiServices().getResults(Utility.getStringSharedPreference(this, "aap_userid"),page).enqueue(new Callback<MainFeed>() {
            @Override
            public void onResponse(Call<MainFeed> call, Response<MainFeed> response) {
                isLoading = false;
                showProgressBar(false);
                // Only a non-null body with status 1 is used. Any other reply falls to the else
                // branch.
                if (response.body() != null && response.body().getStatus() == 1) {
                    // 15 polls per page
                    if(response.body().getResponse().getTotalPoll() % 15 == 0){
                        // This is ceiling division. 30 polls give 2 pages, 31 give 3, and 0 polls
                        // give 0.
                        totalPage = response.body().getResponse().getTotalPoll() / 15;
                    }else {
                        totalPage = (response.body().getResponse().getTotalPoll() / 15) +1;
                    }
                    // The adapter holds this same list object, so rows appended here appear once
                    // it is notified below.
                    datalist.addAll(response.body().getResponse().getPolls());

                    // Correct, incorrect and pending poll counts for the pie chart
                    List<Float> pieDataSet = new ArrayList<>();
                    pieDataSet.add((float) response.body().getResponse().getCorrectPoll());
                    pieDataSet.add((float) response.body().getResponse().getIncorrectPoll());
                    pieDataSet.add((float) response.body().getResponse().getPendingPoll());

                    // The chart is rebuilt from the counts in the latest response, in the order
                    // correct, incorrect, pending that addDataset relies on.
                    addDataset(pieDataSet);
                    pieChart.setVisibility(View.VISIBLE);


                    // The first page sets an adapter over the accumulated list; later pages only
                    // notify it, so the list keeps its scroll position.
                    if (recyclerView.getAdapter() == null) {
                        RecyclerAdapter adapter = new RecyclerAdapter(getApplicationContext(), datalist);
                        // The layout manager is attached only together with the first adapter, so
                        // the list lays nothing out before the first successful page.
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(adapter);
                    } else {
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                } else {
                    // A page that did not come is asked for again by the next scroll.
                    currentPage = page - 1;
                }
            }

            @Override
            public void onFailure(Call<MainFeed> call, Throwable t) {
                Log.d("not" ,t.toString());
               // Clearing the flag and going back a page lets a later scroll ask for this page again.
               isLoading = false;
               currentPage = page - 1;
               showProgressBar(false);
            }
        });
    }


    /**
     * Takes three counts in the order correct, incorrect, pending. Each zero count is left out as
     * a slice, and a colour list is built to line up with the slices that remain, in the same
     * order.
     */
    private void addDataset(List<Float> list) {

        List<PieEntry> entries = new ArrayList<>();

        // Flags mark which of the three counts are zero
        boolean correct=false,incorrect=false,pending=false;

        for(int i=0;i<list.size();i++){
            if(list.get(i).equals(new Float(0.0))){
                Log.d("DEBUG", "addDataset: "+String.valueOf(list.get(i)));
                switch (i)
                {
                    case 0:
                        correct=true;
                        break;
                    case 1:
                        incorrect=true;
                        break;
                    // Case 2 falls through into default, which only breaks, so the result is the
                    // same as having its own break.
                    case 2:
                        pending=true;
                    default:
                        break;
                }
            }

            // A zero count gets no slice, so its colour must also be dropped, or the remaining
            // slices would take the wrong colours.
            if(list.get(i)!=0f)
                entries.add(new PieEntry(list.get(i),i));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSelectionShift(6f);
        dataSet.setValueLinePart1OffsetPercentage(60.f);
        dataSet.setValueLinePart1Length(1f);
        dataSet.setValueLinePart2Length(2.f);
        dataSet.setValueTextSize(15f);
        dataSet.setValueLineColor(Color.WHITE);

        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        int which_case;
        ArrayList<Integer> pie_color = new ArrayList<>();

        // Each pattern of zero counts is mapped to a case that picks the colours of the surviving
        // slices. Example: correct 0, incorrect 4 and pending 2 set only the correct flag, which
        // gives case 0 with red then yellow. With none zero the result is case 7, with all three
        // colours. With all zero the result is case 6, which the switch below does not handle, so
        // both the entries and the colours stay empty.
        if(!correct && !incorrect && !pending)
            which_case=7;
        else if(correct && incorrect && pending)
          which_case=6;
        else if(correct && pending)
            which_case=5;
        else if(incorrect && pending)
            which_case=4;
        else if(correct && incorrect )
            which_case=3;
        else if(pending && !correct &&!incorrect)
            which_case=2;
        else if(incorrect && !correct && !pending)
            which_case=1;
        else if(correct && !incorrect &&!pending)
            which_case=0;
        else
            which_case=-1;

        // Cases 3, 4 and 5 leave a single slice, so each adds exactly one colour.
        switch (which_case)
        {
            case 0:
                pie_color.add(colorred);
                pie_color.add(coloryellow);
                break;
            case 1:
                pie_color.add(colorgreen);
                pie_color.add(coloryellow);
                break;
            case 2:
                pie_color.add(colorgreen);
                pie_color.add(colorred);
                break;
            case 3:
                pie_color.add(coloryellow);
                break;
            case 4:
                pie_color.add(colorgreen);
                break;
            case 5:
                pie_color.add(colorred);
                break;
            case 7:
                pie_color.add(colorgreen);
                pie_color.add(colorred);
                pie_color.add(coloryellow);
                break;
        }


        dataSet.setColors(pie_color);

        Legend l= pieChart.getLegend();
        // Hides the legend's colour boxes and keeps its text centred below the chart.
        l.setForm(Legend.LegendForm.NONE);
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);

        PieData pieData = new PieData(dataSet);
        // The value labels take the same colour list, so each percentage is drawn in its slice's
        // colour.
        pieData.setValueTextColors(pie_color);
        pieData.setValueFormatter(new Formatt());

        pieChart.setData(pieData);
        pieChart.invalidate();
    }


    @Override
    protected int getLayoutById() {
        return R.layout.activity_poll_accuracy;
    }
}
