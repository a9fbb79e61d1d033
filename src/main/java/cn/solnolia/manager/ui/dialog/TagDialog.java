/*
 * A bottom sheet that lists tags in a three-column grid, where a tap marks the tag, reports it to
 * the ConfirmListener and closes the sheet. show(CheckModel) marks only the tags whose text equals
 * the given model's text, then shows the sheet.
 */
package cn.solnolia.manager.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.solnolia.manager.R;
import cn.solnolia.manager.adapter.TagDialogAdapter;
import cn.solnolia.manager.mvp.model.CheckModel;
import cn.solnolia.manager.utils.StringUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/**
 * 添加标签的dialog
 */
public class TagDialog extends BottomSheetDialog{

    private RecyclerView recyclerView;
    private TagDialogAdapter adapter;
    private TextView tv;

    public TagDialog(Context context, ArrayList<CheckModel> data, ConfirmListener listener){
        super(context);
        setContentView(R.layout.dialog_tag);
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        tv = findViewById(R.id.tv);

        recyclerView = findViewById(R.id.recycler_view);
        // Without the list view the adapter stays null, and show(CheckModel) then returns without
        // showing anything.
        if(null==recyclerView){
            return;
        }

        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        adapter = new TagDialogAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(data);

        // Only the tapped tag is set checked and the other flags are left as they were; without a
        // listener a tap does nothing.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if(null!=listener){
                CheckModel model = (CheckModel) adapter1.getData().get(position);
                model.setCheck(true);
                adapter1.notifyItemChanged(position);

                listener.onConfirm(model);
                dismiss();
            }
        });
    }

    public void show(CheckModel model){
        if(null==adapter){
            return;
        }
        // A null model or empty text leaves every tag unchecked, and equal texts on several tags
        // check all of them.
        for(int i = 0 ; i< adapter.getData().size() ; i++){
            adapter.getData().get(i).setCheck(false);
            if(null!=model&&!StringUtil.isEmpty(model.getStr())&&model.getStr().equals(adapter.getData().get(i).getStr())){
                adapter.getData().get(i).setCheck(true);
            }
        }
        adapter.notifyDataSetChanged();

        show();
    }
}
