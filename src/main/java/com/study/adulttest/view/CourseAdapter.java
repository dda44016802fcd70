/*
 * Binds Course items in two row types: type 1 uses the ad layout, and type 2 shows the course name
 * and a bundled image. Tapping a course row starts MainActivity and passes the course's type under
 * ConstIntent.type. The setters store a listener and a type string for the adapter.
 */
package com.study.adulttest.view;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.adapter.NailAdapter;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.entity.Course;
import com.study.adulttest.ui.MainActivity;

import java.util.List;

public class CourseAdapter extends BaseMultiItemQuickAdapter<Course, BaseViewHolder> {

    private List<TTNativeExpressAd> adsList;
    public OnClickListener mOnClickListener;

    private String mType = "70";

    /**
     * Each Course's item type picks its layout: 1 for the ad frame and 2 for the course row.
     */
    public CourseAdapter(List<Course> list) {
        super(list);
        addItemType(1, R.layout.item_ttad);
        addItemType(2, R.layout.item_course);


    }

    public interface OnClickListener {
        void onClick(int position);

    }

    @Override
    protected void convert(BaseViewHolder helper, Course item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 1:
                FrameLayout flTtad = helper.getView(R.id.fl_ttad);

                break;
            case 2:
                TextView tvName = helper.getView(R.id.tv_name);
                LinearLayout llItem = helper.getView(R.id.fl);

                ImageView ivPreview = helper.getView(R.id.iv_picture);

                // The image is a drawable resource id, so it is set directly without any network
                // load.
                int img = item.getImg();
                tvName.setText(item.getName());
                ivPreview.setImageResource(img);
                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap starts a new MainActivity request carrying only the course's
                        // type; the item's position is not sent.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra(ConstIntent.type, item.getType());

                        mContext.startActivity(intent);

                    }
                });
                break;
            default:
                break;
        }
    }


    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * This replaces the default "70" that the adapter starts with.
     */
    public void setType(String type) {
        this.mType = type;
    }

    public void setOnClickListener(NailAdapter.OnClickListener listener) {
    }


}
