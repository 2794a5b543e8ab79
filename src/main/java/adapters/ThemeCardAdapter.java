/*
 * Shows one card per theme, with its thumbnail loaded from mainUrl followed by the theme's thumb
 * value. A tap writes the position into the QuotesFragment's scrollPosition and then calls its
 * openLikedQuotes(). The position reaches the fragment only through that field, which is set just
 * before the call.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.luv.luv_fragment.QuotesFragment;
import com.welvanor.luv.luv_model.dashboardmodel.Theme;

import java.util.ArrayList;
import java.util.Random;

import rolex.video.status.maker.R;

public class ThemeCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    String mainUrl;
    /**
     * Eight fixed colors; each bind picks one at random as both placeholder and error image, so a
     * recycled card can show a different color.
     */
    public ColorDrawable[] placeholderColors;
    ArrayList<Theme> themes;
    QuotesFragment fragment;
    public ThemeCardAdapter(Context context, ArrayList<Theme> data, String mainurl, QuotesFragment fragment) {
        this.placeholderColors  = new ColorDrawable[]{
                new ColorDrawable(Color.parseColor("#9ACCCD")),
                new ColorDrawable(Color.parseColor("#8FD8A0")),
                new ColorDrawable(Color.parseColor("#CBD890")),
                new ColorDrawable(Color.parseColor("#DACC8F")),
                new ColorDrawable(Color.parseColor("#D9A790")),
                new ColorDrawable(Color.parseColor("#D18FD9")),
                new ColorDrawable(Color.parseColor("#FF6772")),
                new ColorDrawable(Color.parseColor("#DDFB5C"))
        };
        themes = data;
        this.context = context;
        mainUrl = mainurl;
        this.fragment = fragment;
    }
    public ColorDrawable randomPlaceholder() {
        Random random = new Random();
        // nextInt(8) yields 0 to 7, always a valid index.
        int index = random.nextInt(placeholderColors.length);
        return placeholderColors[index];
    }

    @Override
    public int getItemCount() {
        // The count is exactly the number of themes, with no extra tile. A null list makes this
        // throw because nothing checks for null.
        return themes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            final ThumbViewHolder viewHolder = (ThumbViewHolder)  holder;
            final Theme model = themes.get(position);
            ColorDrawable p = randomPlaceholder();
            com.bumptech.glide.Glide.with(context)
                    .load(mainUrl + model.getThumb())
                    .placeholder(p)
                    .error(p)
                    .dontAnimate()
                    .into(viewHolder.thumb);
            // The whole card is the click target, not just the image.
            viewHolder.thumbCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field must be written before openLikedQuotes() runs; the reverse order
                    // would hand the fragment the previous tap's position.
                    fragment.scrollPosition = position;
                    fragment.openLikedQuotes();
                }
            });
        } catch (Exception e) {
            // A failed cast, get or Glide call is printed and leaves the card as it was.
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored.
        return new ThumbViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.quotes_row_item, parent, false));
    }

    public class ThumbViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        CardView thumbCard;
        public ThumbViewHolder(View view) {
            super(view);
            thumb = view.findViewById(R.id.ivThumb);
            thumbCard = view.findViewById(R.id.cardThumb);
        }
    }

}
