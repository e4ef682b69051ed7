/*
 * Shows the images picked for a post or a feedback form as a grid of path-backed thumbnails
 * followed by one add-image cell. When a thumbnail is deleted, it keeps the host activity's
 * selected media in step. getItemCount and getItemViewType reserve the last position for view type
 * 100, which onCreateViewHolder turns into the add cell. Tapping a thumbnail opens the image
 * preview at its index. Tapping add runs requestPicPermission, which opens the host's picker once
 * the permissions are held, or first shows a dialog asking for them. Picking and deletion reach
 * only a CommunityCreatActivity or QuestionFeedBackActivity host.
 */
package com.rennevio.ui.community.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.community.view.activity.CommunityCreatActivity;
import com.rennevio.ui.practice.view.activity.QuestionFeedBackActivity;
import com.rennevio.utils.ImageManager;
import com.rennevio.weight.ToastDialogV2;
import com.branelix.util.ted.PermissionListener;
import com.branelix.util.ted.TedPermissionUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PicChooseAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Limit on the number of listed images; 0 means no limit. It is used only to decide whether
     * the add icon shows.
     */
    private int maxCount;
    /**
     * Created once from the adapter's context and reused for both cell types.
     */
    private LayoutInflater inflater;
    /**
     * Built on first need and reused by later taps on add.
     */
    private ToastDialogV2 permissionDialog;

    public PicChooseAdapter(Context context, List<String> list) {
        // Passes 0, so the add icon never hides.
        this(context, list, 0);
    }

    public PicChooseAdapter(Context context, List<String> list, int count) {
        super(context, list);
        this.maxCount = count;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public List<String> getList() {
        // Returns the adapter's own list object, which deletions modify in place.
        return list;
    }

    // One extra item for the "add image" button
    @Override
    public int getItemCount() {
        // For example, 3 paths give 4 cells with the add cell at position 3, and an empty list
        // gives just the add cell.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position, which equals list.size(), is the add cell; 100 is the type that
        // onCreateViewHolder checks for.
        if (position + 1 == getItemCount()) {
            return 100;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof AddImageViewHolder) {
            // With maxCount 9, the icon shows while fewer than 9 paths are listed and hides at 9
            // or more. The add cell itself always stays in the grid.
            if (maxCount == 0 || (maxCount - list.size()) > 0) {
                ((AddImageViewHolder) holder).addIcon.setVisibility(View.VISIBLE);
            } else {
                ((AddImageViewHolder) holder).addIcon.setVisibility(View.GONE);
            }

            ((AddImageViewHolder) holder).addIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestPicPermission();
                }
            });
        } else if (holder instanceof PicChooseViewHolder) {
            String path = list.get(position);
            ImageManager.loadImageDetail(context, path, ((PicChooseViewHolder)holder).pictureView, R.mipmap.ape_logo);
            ((PicChooseViewHolder)holder).pictureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The preview receives the whole list and this cell's position.
                    bundle.putSerializable("imageList", (Serializable) list);
                    bundle.putSerializable("imageIndex", position);
                    AppNavigator.openImagePreview(context, bundle);
                }
            });
            ((PicChooseViewHolder)holder).deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry at the position captured at bind time. It then drops every
                    // host media entry whose path equals the removed string, so no host entry
                    // keeps that path.
                    String object = list.get(position);
                    list.remove(position);
                    if (context instanceof CommunityCreatActivity) {
                        Iterator<LocalMedia> iterator = ((CommunityCreatActivity) context).selectedMedia.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getPath().equals(object)) {
                                iterator.remove();
                            }
                        }
                    } else if (context instanceof QuestionFeedBackActivity) {
                        Iterator<LocalMedia> iterator = ((QuestionFeedBackActivity) context).mediaList.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getPath().equals(object)) {
                                iterator.remove();
                            }
                        }
                    }
                    // A full refresh rebinds every cell, which renews the positions the click
                    // handlers captured before the list shifted.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 100 from getItemViewType is the add cell; any other type is a thumbnail.
        if (viewType == 100) {
            View view = inflater.inflate(R.layout.add_image_item, parent, false);
            return new AddImageViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.community_choice_pic_item, parent, false);
            return new PicChooseViewHolder(view);
        }
    }

    /**
     * Holds the add icon, whose visibility is set again on every bind.
     */
    class AddImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView addIcon;

        public AddImageViewHolder(View itemView) {
            super(itemView);
            addIcon = itemView.findViewById(R.id.iv_add);
        }
    }

    class PicChooseViewHolder extends RecyclerView.ViewHolder {
        private ImageView pictureView;
        private ImageView deleteIcon;
        private LinearLayout deleteLayout;

        public PicChooseViewHolder(View itemView) {
            super(itemView);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
            pictureView = itemView.findViewById(R.id.iv_picture);
            deleteLayout = itemView.findViewById(R.id.ll_delete);
        }
    }

    // Opens the picker if permissions are granted, otherwise shows an explanation dialog first
    private void requestPicPermission() {
        // On API 33 and above the required permissions are CAMERA and READ_MEDIA_IMAGES; earlier
        // versions need CAMERA plus external storage read and write. When none are missing, the
        // host picker method is called right away with 9 and the dialog is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!TedPermissionUtils.lacksPermissions(context, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)) {
                if (context instanceof CommunityCreatActivity) {
                    ((CommunityCreatActivity) context).openPicker(9);
                }

                if (context instanceof QuestionFeedBackActivity) {
                    ((QuestionFeedBackActivity) context).openPictureSelector(9);
                }
                return;
            }
        } else {
            if (!TedPermissionUtils.lacksPermissions(context, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (context instanceof CommunityCreatActivity) {
                    ((CommunityCreatActivity) context).openPicker(9);
                }

                if (context instanceof QuestionFeedBackActivity) {
                    ((QuestionFeedBackActivity) context).openPictureSelector(9);
                }
                return;
            }
        }

        // Created once and kept in the field, which its own button listeners use to dismiss it.
        if (permissionDialog == null) {
            permissionDialog = new ToastDialogV2.Builder()
                    .setContext(context)
                    .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                    .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                    .setTitle(context.getString(R.string.tv_permission_of_camera_title))
                    .setMessage(context.getString(R.string.tv_permission_of_camera_msg))
                    .setMainBtnText(context.getString(R.string.tv_allow))
                    .setSecondaryBtnText(context.getString(R.string.tv_deny))
                    .setMainClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (permissionDialog.isShowing()) {
                                permissionDialog.dismiss();
                            }
                            // The allow button dismisses the dialog first and then asks for album
                            // permissions. On grant, the host picker method is called with 9; on
                            // denial, nothing happens.
                            TedPermissionUtils.checkAlbums(context, new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    if (context instanceof CommunityCreatActivity) {
                                        ((CommunityCreatActivity) context).openPicker(9);
                                    }

                                    if (context instanceof QuestionFeedBackActivity) {
                                        ((QuestionFeedBackActivity) context).openPictureSelector(9);
                                    }
                                }

                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                                }
                            });
                        }
                    }).setSecondaryClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (permissionDialog.isShowing()) {
                                permissionDialog.dismiss();
                            }
                        }
                    }).create();
        }

        // Prevents a second show while the dialog is already on screen.
        if (permissionDialog != null && !permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }
}
