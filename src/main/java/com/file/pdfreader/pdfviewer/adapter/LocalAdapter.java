package com.file.pdfreader.pdfviewer.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.file.pdfreader.pdfviewer.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.EventMessage;
import unnamed.PdfFile;

/**
 * Shows a mixed list where each item is either a PdfFile or a NativeAd. The item's runtime
 * type alone decides which row layout it gets.
 */
public class LocalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Object> items;
    private LayoutInflater inflater;

    /**
     * The context must be an Activity because it is cast to one. Any other Context throws
     * ClassCastException here.
     */
    public LocalAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
        // The display size is read here but not used
        WindowManager mWindowManager = ((Activity) this.context).getWindowManager();
        Display mDisplay = mWindowManager.getDefaultDisplay();
        Point mSize = new Point();
        mDisplay.getSize(mSize);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        // Case 0 casts the item to PdfFile without a check. Every item that is not a NativeAd must
        // therefore be a PdfFile, or binding throws ClassCastException.
        switch (viewType) {
            case 0:
                PdfFile pdfFile = (PdfFile) items.get(position);
                PdfViewHolder pdfViewHolder = (PdfViewHolder) holder;
                pdfViewHolder.bindPdf(pdfFile);
                break;
            case 1: {
                Object item = items.get(position);
                // Type 1 checks the holder class again and skips a null item, so nothing is drawn
                // for it.
                if (holder instanceof AdsViewHolder && item != null) {
                    AdsViewHolder adsViewHolder = (AdsViewHolder) holder;
                    adsViewHolder.bindAd((NativeAd) item);
                }
            }
            break;
        }
    }

    // Puts the ad at the top of the list, replacing an ad already there
    public void insertAd(NativeAd ad) {
        // Only an ad at index 0 is replaced, and an ad anywhere else stays. Example: [ad1, a.pdf]
        // becomes [ad2, a.pdf], while [a.pdf, ad1] becomes [ad2, a.pdf, ad1].
        if (items != null && items.size() >= 1 && items.get(0) instanceof NativeAd) {
            items.remove(0);
        }
        items.add(0, ad);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every NativeAd maps to 1, and everything else, null included, maps to 0. These are the
        // only two types onCreateViewHolder builds.
        if (items.get(position) instanceof NativeAd) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View viewPdf = inflater.inflate(R.layout.item_pdf, parent, false);
                return new PdfViewHolder(viewPdf);
            case 1:
                View viewAd = inflater.inflate(R.layout.layout_ad, parent, false);
                return new AdsViewHolder(viewAd);
        }
        return null;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Returns null for a position before the start or at or past the end instead of throwing.
     */
    public Object getItem(int position) {
        if (items == null || position < 0 || items.size() <= position) return null;
        return items.get(position);
    }

    public class PdfViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View rootView;

        public PdfViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // ButterKnife fills the @BindView fields here through
            // LocalAdapter$PdfViewHolder_ViewBinding. They are null until this runs.
            ButterKnife.bind(this, itemView);
        }

        @BindView
        ImageView viewCover;
        @BindView
        TextView viewTitle;
        @BindView
        TextView viewDate;
        @BindView
        View viewMenu;

        private void bindPdf(PdfFile pdfFile) {
            // A null file leaves the row's text and listeners as the previous bind set them.
            if (pdfFile != null) {
                // Removes every ".pdf" anywhere in the name, case-sensitive, not just the suffix.
                // "a.pdf.pdf" gives "a", "x.pdf-old.pdf" gives "x-old", and "B.PDF" stays
                // unchanged.
                viewTitle.setText(pdfFile.getFileName().replace(".pdf",""));
                // The date and the readable size are joined by a single space.
                viewDate.setText(pdfFile.getFileDate() + " " + pdfFile.getReadableSize());
                viewMenu.setOnClickListener(this);
                rootView.setOnClickListener(this);

            }
        }

        @Override
        public void onClick(View view) {
            // Any click not on viewMenu, which here means the whole row, posts the view event. The
            // menu event also carries the clicked view. Both carry getItem's result; a click with no
            // item behind it, such as at an unknown position, posts nothing.
            if (getItem(getAdapterPosition()) == null) return;
            if (view.getId() != R.id.viewMenu) {
                EventBus.getDefault().post(new EventMessage<>("action.pdf.view.click", getItem(getAdapterPosition())));
            } else {
                EventBus.getDefault().post(new EventMessage<>("action.pdf.local.menu.click", getItem(getAdapterPosition()), view));
            }
        }
    }

    public class AdsViewHolder extends RecyclerView.ViewHolder {
        @BindView
        public AdIconView nativeAdIcon;
        @BindView
        public TextView nativeAdTitle;
        @BindView
        public MediaView nativeAdMedia;
        @BindView
        public TextView nativeAdSocialContext;
        @BindView
        public TextView nativeAdBody;
        @BindView
        public TextView sponsoredLabel;
        @BindView
        public Button nativeAdCallToAction;

        @BindView
        public LinearLayout adChoicesContainer;
        private final View rootView;

        AdsViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        private void bindAd(NativeAd ad) {
            if (ad != null) {
                // Placed at index 0, so the choices view comes before any child already in the
                // container; the one an earlier bind placed there is removed first.
                AdChoicesView adChoicesView = new AdChoicesView(context, ad, true);
                if (adChoicesContainer.getChildAt(0) instanceof AdChoicesView) adChoicesContainer.removeViewAt(0);
                adChoicesContainer.addView(adChoicesView, 0);

                ad.unregisterView();

                nativeAdTitle.setText(ad.getAdvertiserName());
                nativeAdBody.setText(ad.getAdBodyText());
                nativeAdSocialContext.setText(ad.getAdSocialContext());
                // INVISIBLE rather than GONE, so the button keeps its space in the layout while
                // hidden.
                nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(ad.getAdCallToAction());
                sponsoredLabel.setText(ad.getSponsoredTranslation());

                // Only the title and the call-to-action button go in this list. The body, social
                // context and sponsored label are left out.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                ad.registerViewForInteraction(itemView, nativeAdMedia, nativeAdIcon, clickableViews);
            }
        }
    }
}
