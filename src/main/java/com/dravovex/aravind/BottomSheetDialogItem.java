/*
 * Shows the current session's exercises in a bottom sheet. onCreateView inflates the sheet, parses
 * the hosting activity's "exercises" intent extra into Exercise objects and reads the "loop"
 * extra. It passes both, the stored ExerciseActivity and this fragment to ItemNamesAdapter, shown
 * as a vertical LinearLayoutManager list. A NullPointerException during this setup is logged, and
 * the view is then returned without an adapter.
 */
package com.dravovex.aravind;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravovex.R;

import java.util.List;

public class BottomSheetDialogItem extends BottomSheetDialogFragment {
ExerciseActivity activity;

    public BottomSheetDialogItem() {
    }

    /**
     * activity is set only through this constructor; a sheet built with the no-argument
     * constructor passes a null activity to the adapter.
     */
    public BottomSheetDialogItem(ExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_dialog, container,
                true);
        RecyclerView recyclerView =  v.findViewById(R.id.itemsRecyclerView);

        try {
            List<Exercise> data = Exercise.Companion.parseExerciseArrayString(requireActivity().getIntent().getStringExtra("exercises"));
            // Index of the current loop, 0 when the intent has no "loop" extra.
            int currLoop = getActivity().getIntent().getIntExtra("loop",0);

            recyclerView.setAdapter(new ItemNamesAdapter(getContext(), activity, data, currLoop, BottomSheetDialogItem.this));
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }catch (NullPointerException e){
            Log.d("bottomsheetdata", "error : "+e.getMessage());
            e.printStackTrace();
        }

        return v;

    }


}
