/*
 * Shows a paged help overlay in which each page pairs a background drawable id (first) with a
 * content drawable id (second). The left and right buttons step pageIndex back and forward, and
 * tapping the content also steps forward. Stepping past the last page hides the whole view and
 * leaves the index on the last page; the exit button hides it without moving the index. Four
 * built-in pages load on creation, and setPages replaces them and restarts at page 0.
 */
package com.ixnevan.games.songbac.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.ixnevan.ui.R;

import java.util.ArrayList;

public class ViewHelp extends RelativeLayout {
    View background;
    public View content;
    ImageButton helpLeft;
    ImageButton helpRight;
    ImageButton helpExit;
    ArrayList<Pair<Integer, Integer>> pages = new ArrayList<Pair<Integer, Integer>>();
    /**
     * Not reset when the view is hidden, so the last page shown stays until setPages or a button
     * changes it.
     */
    int pageIndex = 0;

    public ViewHelp(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initViews();
    }

    public ViewHelp(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public ViewHelp(Context context) {
        super(context);
        this.initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_help, this);

        this.background = this.findViewById(R.id.background);
        this.content = this.findViewById(R.id.content);
        this.helpLeft = (ImageButton) this.findViewById(R.id.help_left);
        this.helpRight = (ImageButton) this.findViewById(R.id.help_right);
        this.helpExit = (ImageButton) this.findViewById(R.id.help_exit);

        this.helpLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower clamp holds the first page; e.g. 0 becomes -1, then 0 again, and page
                // 0 is redrawn. The size test only trips on an empty list, which hides the view.
                ViewHelp.this.pageIndex--;
                if (ViewHelp.this.pageIndex < 0) ViewHelp.this.pageIndex = 0;
                if (ViewHelp.this.pageIndex >= ViewHelp.this.pages.size()) {
                    ViewHelp.this.setVisibility(View.GONE);
                    ViewHelp.this.pageIndex--;
                } else {
                    ViewHelp.this.background.setBackgroundResource(ViewHelp.this.pages.get(ViewHelp.this.pageIndex).first.intValue());
                    ViewHelp.this.content.setBackgroundResource(ViewHelp.this.pages.get(ViewHelp.this.pageIndex).second.intValue());
                }
            }
        });

        this.helpRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Past the end, e.g. index 3 of 4 becoming 4, the view is hidden and the index
                // stepped back to 3, so the last page's images stay in place.
                ViewHelp.this.pageIndex++;
                if (ViewHelp.this.pageIndex < 0) ViewHelp.this.pageIndex = 0;
                if (ViewHelp.this.pageIndex >= ViewHelp.this.pages.size()) {
                    ViewHelp.this.setVisibility(View.GONE);
                    ViewHelp.this.pageIndex--;
                } else {
                    ViewHelp.this.background.setBackgroundResource(ViewHelp.this.pages.get(ViewHelp.this.pageIndex).first.intValue());
                    ViewHelp.this.content.setBackgroundResource(ViewHelp.this.pages.get(ViewHelp.this.pageIndex).second.intValue());
                }
            }
        });
        this.content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A content tap advances exactly like the right button, including closing after
                // the last page.
                ViewHelp.this.pageIndex++;
                if (ViewHelp.this.pageIndex < 0) ViewHelp.this.pageIndex = 0;
                if (ViewHelp.this.pageIndex >= ViewHelp.this.pages.size()) {
                    ViewHelp.this.setVisibility(View.GONE);
                    ViewHelp.this.pageIndex--;
                } else {
                    ViewHelp.this.background.setBackgroundResource(ViewHelp.this.pages.get(ViewHelp.this.pageIndex).first.intValue());
                    ViewHelp.this.content.setBackgroundResource(ViewHelp.this.pages.get(ViewHelp.this.pageIndex).second.intValue());
                }
            }
        });
        this.helpExit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelp.this.setVisibility(View.GONE);
            }
        }); 

        this.pages.clear();
        // Every built-in page shares the page-one drawable as its background and varies only the
        // content.
        this.pages.add(new Pair<Integer, Integer>(R.drawable.img_help_long_ho_page_1, R.drawable.img_help_long_ho_page_1));
        this.pages.add(new Pair<Integer, Integer>(R.drawable.img_help_long_ho_page_1, R.drawable.img_help_long_ho_page_2));
        this.pages.add(new Pair<Integer, Integer>(R.drawable.img_help_long_ho_page_1, R.drawable.img_help_long_ho_page_3));
        this.pages.add(new Pair<Integer, Integer>(R.drawable.img_help_long_ho_page_1, R.drawable.img_help_long_ho_page_4));
        this.pageIndex = 0;
        // Page 0 is shown straight after loading, before any button is pressed.
        background.setBackgroundResource(this.pages.get(pageIndex).first.intValue());
        content.setBackgroundResource(this.pages.get(pageIndex).second.intValue());
    }

    /**
     * newPages must hold at least one page, because page 0 is shown at once and get(0) throws
     * IndexOutOfBoundsException on an empty list.
     */
    public final void setPages(ArrayList<Pair<Integer, Integer>> newPages) {
        this.pages.clear();
        this.pages.addAll(newPages);
        this.pageIndex = 0;
        // Clearing to 0 first makes the framework reload the drawable even when the new id matches
        // the one already set.
        background.setBackgroundResource(0);
        background.setBackgroundResource(this.pages.get(pageIndex).first.intValue());
        content.setBackgroundResource(0);
        content.setBackgroundResource(this.pages.get(pageIndex).second.intValue());
    }
}
