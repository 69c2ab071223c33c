/*
 * Lists every saved chart from DBHelper and lets the user pick two of them to build a relationship
 * chart. Checking items opens a contextual action mode that caps the selection at two and updates
 * the footer prompt. Choosing the menu item with two items checked appends their ids to
 * AppConstant.arrayl and writes the two records to default shared preferences as the first and
 * second person. It then starts RelationChartMainActivityofPagerChanged, which reads them back, as
 * Chart_third_calculation does for the second person.
 */
package com.sytenia.design.forusall.HDRelationShipChartCalculations;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.DBHelper;
import com.sytenia.design.forusall.Models.DataBase;
import com.sytenia.design.forusall.R;

import java.util.ArrayList;

public class HDRelationShipChartRecyclerList extends Fragment {
    ArrayList<DataBase> array_list;
    String[] country, population,rank;
    int[] flag;
    DBHelper dbHelper;
    com.sytenia.design.forusall.RelationshipChartChange.ListAdapterRelatioshipChanged listviewadapter;
    ListView list;
    /**
     * Updated on every check change and read by onActionItemClicked to require exactly two items.
     */
    int checkedCount;
  TextView footer_relation_list;
   ArrayList<String> ids_of_selected = new ArrayList<>();




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_relationship_chart_list, container, false);
        list = view.findViewById(R.id.listview);
        footer_relation_list= view.findViewById(R.id.footer_relation_list);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dbHelper = new DBHelper(getActivity());
        array_list = dbHelper.getAllCotacts();
        Log.e("new_arr ",array_list.toString());
//Fetches data from the database and displays it
        if (array_list.size() > 0) {
        listviewadapter = new com.sytenia.design.forusall.RelationshipChartChange.ListAdapterRelatioshipChanged(getActivity(), R.layout.adapter_relation_list_items, array_list);
        list.setAdapter(listviewadapter);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        list.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false tells the framework the menu needs no update.
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Clears the adapter's highlighted rows whenever the action mode ends, including
                // after mode.finish() below.
                listviewadapter.removeSelection();
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
//Inflating the CAB menu
                mode.getMenuInflater().inflate(R.menu.activity_main, menu);
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                String arraySelectedIdone;
                String arraySelectedIdtwo;
                // Any other item or count returns false, which leaves the action mode open.
                if (item.getItemId() == R.id.delete && checkedCount==2) {
//Collects the checked positions of the list
                    SparseBooleanArray selected = list.getCheckedItemPositions();
                    // Walks checked positions from highest to lowest; the sparse array can hold
                    // positions whose value is false, which the check skips.
                    for (int i = selected.size()-1; i>=0;i--) {
                        if (selected.valueAt(i)) {
                            DataBase selecteddata = listviewadapter.getItem(selected.keyAt(i));
                            Log.e("new selected data ",selecteddata.getId() + "   " + selecteddata.getName());
//Captures all selected ids with a loop
                            Log.e("checked item",selecteddata.getId());
                            AppConstant.arrayl.add(selecteddata.getId());
                        }
                    }
                    // Reads entries 1 and 0 of the shared static list, whatever it held before
                    // this call.
                    arraySelectedIdtwo= AppConstant.arrayl.get(1);
                    // The id is used as a 1-based position: id "3" selects array_list.get(2).
                    DataBase selectedDelete = array_list.get(Integer.parseInt(arraySelectedIdtwo)-1);
                    String id2 = selectedDelete.getId();
                    String Name2 = selectedDelete.getName();
                    String Place2 = selectedDelete.getLocation();
                    String Date2 = selectedDelete.getDate();
                    String Time2 = selectedDelete.getTime();

                    arraySelectedIdone= AppConstant.arrayl.get(0);
                    DataBase selectedtwo = array_list.get(Integer.parseInt(arraySelectedIdone)-1);
                    String id1 = selectedtwo.getId();
                    String Name1 = selectedtwo.getName();
                    String Place1 = selectedtwo.getLocation();
                    String Date1 = selectedtwo.getDate();
                    String Time1 = selectedtwo.getTime();


                        Log.e("new send datas",id2 + "---" + Name2+"----"+id1+"----"+Name1);
                        Log.e("new ids of selected",AppConstant.arrayl.toString());
                        SharedPreferences personinfoshared = PreferenceManager.getDefaultSharedPreferences(getActivity());
                        SharedPreferences.Editor editor = personinfoshared.edit();
                        // The record from list entry 1 is stored as the first person and the one
                        // from entry 0 as the second person.
                        editor.putString("first_person_id",id2);
                        editor.putString("first_person_name", Name2);
                        editor.putString("first_person_loc", Place2);
                        editor.putString("first_person_dt", Date2);
                        editor.putString("first_person_time", Time2);

                        editor.putString("second_person_id", id1);
                        editor.putString("second_person_name", Name1);
                        editor.putString("second_person_loc", Place1);
                        editor.putString("second_person_dt", Date1);
                        editor.putString("second_person_time", Time1);
                        // commit writes synchronously, so the values are saved before the next
                        // activity starts and reads them.
                        editor.commit();

                        Intent intent = new Intent(getActivity(), com.sytenia.design.forusall.RelationshipChartChange.RelationChartMainActivityofPagerChanged.class);
                        startActivity(intent);
                        mode.finish();
                        return true;
                } else {

                    return false;
                }

            }

            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
                // The count already reflects the change that triggered this callback.
                checkedCount = list.getCheckedItemCount();

                if(checkedCount>2){

                    // Unchecking re-enters this listener with the count back at two.
                    list.setItemChecked(position,false);
                    // Unchecking calls back into this listener, which toggles the highlight on; undo it.
                    listviewadapter.toggleSelection(position);
                    Toast.makeText(getActivity(),getResources().getString(R.string.Please_select_only_two), Toast.LENGTH_SHORT).show();
                }
                else {
                    mode.setTitle(checkedCount + " Selected");
                    listviewadapter.toggleSelection(position);
                }

                // At zero checked items the footer keeps its last text.
                if(checkedCount == 2)
                    footer_relation_list.setText(getResources().getString(R.string.Please_Click_on_Make_Chart));



                if(checkedCount==1)
                    footer_relation_list.setText(getResources().getString(R.string.Please_Select_Second_Chart));


            }
        });


        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.There_is_no_saved_chart), Toast.LENGTH_SHORT).show();
        }
    }
}
