/*
 * Lists the point logs of another package for debugging. Each time the screen resumes, it reads a
 * package name from the default shared preferences, fetches that package's point logs from
 * MoaiCityDataProvider and rebuilds an expandable list. Each log becomes one group, titled by its
 * point type and value, with a single child that shows the log's full text. If no package name is
 * stored, no adapter is set and the list is left as it was.
 */
package com.selrelin.moaicitysdk;

import android.app.ExpandableListActivity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.ExpandableListAdapter;
import android.widget.SimpleExpandableListAdapter;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.moaicitysdk.vo.PointLogVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DebugPointLogActivity extends ExpandableListActivity {

  private static final String TAG = DebugPointLogActivity.class.getSimpleName();

  /**
   * Map keys that tie the group title (NAME) and the child detail text (IS_EVEN) to their views in
   * the adapter below.
   */
  private static final String NAME = "NAME";
  private static final String IS_EVEN = "IS_EVEN";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // The data is reloaded here rather than in onCreate, so coming back to the screen picks up new
    // logs.
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    String packageName = pref.getString("DebugPackageName", null);
    LogUtils.d(TAG, "Point Log: %1$s", packageName);

    if (!TextUtils.isEmpty(packageName)) {

      List<PointLogVO> uiList = MoaiCityDataProvider.getPointLogs(getApplicationContext(),
          packageName);

      List<Map<String, String>> groupData = new ArrayList<Map<String, String>>();
      List<List<Map<String, String>>> childData = new ArrayList<List<Map<String, String>>>();

      for (int i = 0; i < uiList.size(); i++) {
        PointLogVO uiVo = uiList.get(i);

        // The title stays null for any point type outside "00" to "06".
        String title = null;
        if ("00".equals(uiVo.getPointType())) {
          title = "Point Event(" + uiVo.getPoint() + ") - " + uiVo.getPointEventCode();
        } else if ("01".equals(uiVo.getPointType())) {
          title = "Buy Product(" + uiVo.getPoint() + ") - " + uiVo.getProductCode();
        } else if ("02".equals(uiVo.getPointType())) {
          title = "Achievement(" + uiVo.getPoint() + ") - " + uiVo.getAchievementCode();
        } else if ("03".equals(uiVo.getPointType())) {
          title = "Sell Product(" + uiVo.getPoint() + ") - " + uiVo.getProductCode();
        } else if ("04".equals(uiVo.getPointType())) {
          title = "Exchange In(" + uiVo.getPoint() + ") - " + uiVo.getPoint();
        } else if ("05".equals(uiVo.getPointType())) {
          title = "Exchange Out(" + uiVo.getPoint() + ") - " + uiVo.getPoint();
        } else if ("06".equals(uiVo.getPointType())) {
          title = "Task(" + uiVo.getPoint() + ") - " + uiVo.getTaskCode();
        }

        Map<String, String> curGroupMap = new HashMap<String, String>();
        groupData.add(curGroupMap);
        curGroupMap.put(NAME, title);

        List<Map<String, String>> children = new ArrayList<Map<String, String>>();
        Map<String, String> curChildMap = new HashMap<String, String>();
        children.add(curChildMap);
        // Commas become line breaks, so a log text like "a=1,b=2" shows as two lines.
        curChildMap.put(IS_EVEN, uiVo.toString().replace(",", "\n"));

        childData.add(children);
      }

      // groupData and childData are built in step, so index i in each refers to the same log.
      ExpandableListAdapter mAdapter = new SimpleExpandableListAdapter(this, groupData,
          android.R.layout.simple_expandable_list_item_1, new String[] { NAME },
          new int[] { android.R.id.text1 }, childData, R.layout.debug_item2,
          new String[] { IS_EVEN },
          new int[] { R.id.debug_item_text });
      setListAdapter(mAdapter);
    }
  }
}
