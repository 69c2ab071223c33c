/*
 * Small stand-in for the unserved swipe-menu list library (com.baoyz.swipemenulistview),
 * written for this app's calls only (SaveChartChange/SaveChartListChange, the saved-chart list
 * with its Edit and Delete buttons).
 *
 * A ListView whose rows, dragged sideways (to the left by default), slide aside and show the
 * buttons that the SwipeMenuCreator built for that row (SwipeMenuItem: title, title colour and
 * size, background, width). A tap on a button closes the row and calls
 * OnMenuItemClickListener.onMenuItemClick(position, menu, index), index being the order in which
 * the creator added the button. Only one row is open at a time: touching anywhere else closes it.
 * The adapter given to setAdapter is wrapped; item clicks on the rows still reach
 * setOnItemClickListener as usual.
 */
package com.baoyz.swipemenulistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

/**
 * Each gesture is tracked in the state field: onDown, called from dispatchTouchEvent, sets it
 * before ListView sees the ACTION_DOWN, and decide then moves it on, from onInterceptTouchEvent or
 * onTouchEvent, once the finger passes the touch slop on one axis. When a swipe is chosen,
 * ListView is sent an ACTION_CANCEL. drag then shifts the row's content and its menu by the same
 * translation, clamped to the menu width. On ACTION_UP the row opens fully if more than half the
 * menu shows; otherwise it closes. MenuAdapter reuses SwipeRow views and closes any row rebound to
 * a new position, and openRow is the one shared record of which row is open.
 */
public class SwipeMenuListView extends ListView {

    /** Rows are dragged to the left and the menu appears at their right edge. */
    public static final int DIRECTION_LEFT = 1;
    /** Rows are dragged to the right and the menu appears at their left edge. */
    public static final int DIRECTION_RIGHT = -1;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private static final int STATE_IDLE = 0;
    /** Finger down, not yet known whether it is a tap, a scroll or a swipe. */
    private static final int STATE_UNDECIDED = 1;
    /** A row is being dragged. */
    private static final int STATE_SWIPING = 2;
    /** The gesture belongs to the ListView (scroll, tap). */
    private static final int STATE_PASS = 3;
    /** The gesture only closed the open row; the rest of it is ignored. */
    private static final int STATE_SWALLOW = 4;
    /** Finger down on the content of the open row: a tap closes it, a drag moves it. */
    private static final int STATE_ON_OPEN_ROW = 5;

    // No field initializers: ListView's constructor may call setAdapter (android:entries)
    // before they would run.
    private int direction;
    private SwipeMenuCreator creator;
    private OnMenuItemClickListener menuListener;
    private MenuAdapter menuAdapter;
    private DataSetObserver closer;
    private int touchSlop;

    private int state;
    private float downX;
    private float downY;
    private int startOpen;
    private SwipeRow touchedRow;
    private SwipeRow openRow;

    public SwipeMenuListView(Context context) {
        super(context);
        init(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        direction = DIRECTION_LEFT;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** DIRECTION_LEFT (the default) or DIRECTION_RIGHT. */
    public void setSwipeDirection(int direction) {
        closeOpenRow(false);
        this.direction = direction == DIRECTION_RIGHT ? DIRECTION_RIGHT : DIRECTION_LEFT;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeRow) {
                child.requestLayout();
            }
        }
    }

    /** Builds each row's menu; rows made before this call get theirs when next bound or swiped. */
    public void setMenuCreator(SwipeMenuCreator creator) {
        closeOpenRow(false);
        this.creator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (closer == null) {
            closer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    closeOpenRow(false);
                }

                @Override
                public void onInvalidated() {
                    closeOpenRow(false);
                }
            };
        }
        if (menuAdapter != null) {
            menuAdapter.inner.unregisterDataSetObserver(closer);
        }
        closeOpenRow(false);
        menuAdapter = adapter == null ? null : new MenuAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(closer);
        }
        super.setAdapter(menuAdapter);
    }

    // ---------------------------------------------------------------- touch handling

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onDown(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        touchedRow = rowAt(downX, downY);
        state = STATE_UNDECIDED;
        if (openRow != null) {
            if (openRow != touchedRow) {
                closeOpenRow(true);
                state = STATE_SWALLOW;
            } else if (!openRow.isInMenu(downX - openRow.getLeft())) {
                state = STATE_ON_OPEN_ROW;
            }
            // A touch on a visible menu button stays undecided, so the button gets its tap.
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state == STATE_SWALLOW || state == STATE_ON_OPEN_ROW || state == STATE_SWIPING) {
            return true;
        }
        if (state == STATE_UNDECIDED && ev.getActionMasked() == MotionEvent.ACTION_MOVE && decide(ev)) {
            cancelListViewGesture(ev);
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        boolean ends = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        switch (state) {
            case STATE_SWALLOW:
                if (ends) {
                    state = STATE_IDLE;
                }
                return true;
            case STATE_ON_OPEN_ROW:
                if (action == MotionEvent.ACTION_MOVE) {
                    decide(ev);
                } else if (ends) {
                    closeOpenRow(true);
                    state = STATE_IDLE;
                }
                if (state == STATE_PASS) {
                    // a vertical move on the open row: keep ignoring it, the row stays open
                    state = STATE_ON_OPEN_ROW;
                }
                return true;
            case STATE_UNDECIDED:
                if (action == MotionEvent.ACTION_MOVE && decide(ev)) {
                    cancelListViewGesture(ev);
                    return true;
                }
                break;
            case STATE_SWIPING:
                drag(ev, action);
                return true;
            default:
                break;
        }
        boolean handled = super.onTouchEvent(ev);
        if (ends) {
            state = STATE_IDLE;
        }
        return handled;
    }

    /** Chooses between a sideways swipe and anything else once the finger has moved enough. */
    private boolean decide(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        float ax = Math.abs(dx);
        float ay = Math.abs(dy);
        if (ay > touchSlop && ay >= ax) {
            state = STATE_PASS;
            return false;
        }
        if (ax > touchSlop && ax > ay) {
            if (touchedRow != null) {
                touchedRow.ensureMenu(creator);
            }
            if (touchedRow == null || touchedRow.getMenuWidth() == 0) {
                state = STATE_PASS;
                return false;
            }
            state = STATE_SWIPING;
            startOpen = touchedRow.getOpenAmount();
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return false;
    }

    private void drag(MotionEvent ev, int action) {
        SwipeRow row = touchedRow;
        if (row == null) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                state = STATE_IDLE;
            }
            return;
        }
        int menuWidth = row.getMenuWidth();
        int amount = Math.round(startOpen + (downX - ev.getX()) * direction);
        amount = Math.max(0, Math.min(menuWidth, amount));
        if (action == MotionEvent.ACTION_MOVE) {
            row.dragTo(amount);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (action == MotionEvent.ACTION_UP && amount > menuWidth / 2) {
                row.animateTo(menuWidth);
                openRow = row;
            } else {
                row.animateTo(0);
                if (openRow == row) {
                    openRow = null;
                }
            }
            state = STATE_IDLE;
        }
    }

    /** Lets ListView drop its pressed row, pending tap and scroll state. */
    private void cancelListViewGesture(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private SwipeRow rowAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeRow && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return (SwipeRow) child;
            }
        }
        return null;
    }

    private void closeOpenRow(boolean animate) {
        if (openRow != null) {
            if (animate) {
                openRow.animateTo(0);
            } else {
                openRow.closeNow();
            }
            openRow = null;
        }
    }

    void onMenuButtonTapped(SwipeRow row, int index) {
        if (openRow == row) {
            openRow = null;
        }
        // The listener's boolean result is ignored here, and the row is always closed at once by
        // closeNow first. In the library, returning true from onMenuItemClick keeps the menu open,
        // and returning false closes it.
        row.closeNow();
        if (menuListener != null) {
            menuListener.onMenuItemClick(row.position, row.menu, index);
        }
    }

    int getDirection() {
        return direction;
    }

    // ---------------------------------------------------------------- adapter wrapper

    private final class MenuAdapter implements WrapperListAdapter {
        final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeRow row = convertView instanceof SwipeRow
                    ? (SwipeRow) convertView : new SwipeRow(getContext(), SwipeMenuListView.this);
            View content = inner.getView(position, row.content, parent);
            row.setContent(content);
            if (row.position != position) {
                if (openRow == row) {
                    openRow = null;
                }
                row.closeNow();
            }
            row.position = position;
            row.ensureMenu(creator);
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return inner;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return inner.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            inner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            inner.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return inner.isEmpty();
        }
    }

    // ---------------------------------------------------------------- one row

    /** A row: the adapter's view on top, and the menu buttons beside it, outside the row until swiped. */
    static final class SwipeRow extends ViewGroup {
        private static final int DEFAULT_ITEM_WIDTH_DP = 90;
        private static final long ANIMATION_MS = 180;

        private final SwipeMenuListView list;
        private final LinearLayout menuView;
        View content;
        SwipeMenu menu;
        int position = -1;
        private boolean built;
        private SwipeMenuCreator builtWith;
        private int openAmount;
        private ValueAnimator animator;

        SwipeRow(Context context, SwipeMenuListView list) {
            super(context);
            this.list = list;
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            addView(menuView);
        }

        void setContent(View view) {
            if (view == content) {
                return;
            }
            if (content != null) {
                removeView(content);
            }
            content = view;
            if (view != null) {
                ViewParent old = view.getParent();
                if (old instanceof ViewGroup) {
                    ((ViewGroup) old).removeView(view);
                }
                addView(view, 0);
            }
        }

        /** (Re)builds the buttons when the row has none yet or the creator has changed. */
        void ensureMenu(SwipeMenuCreator creator) {
            if (built && builtWith == creator) {
                return;
            }
            built = true;
            builtWith = creator;
            menuView.removeAllViews();
            menu = new SwipeMenu(getContext());
            if (creator != null) {
                creator.create(menu);
            }
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                menuView.addView(makeButton(items.get(i), i));
            }
            requestLayout();
        }

        private View makeButton(SwipeMenuItem item, final int index) {
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setSingleLine(true);
            if (item.getTitle() != null) {
                button.setText(item.getTitle());
            }
            button.setTextColor(item.getTitleColor());
            if (item.getTitleSize() > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            }
            button.setBackground(item.getBackground());
            button.setClickable(true);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.onMenuButtonTapped(SwipeRow.this, index);
                }
            });
            int width = item.getWidth();
            if (width <= 0) {
                width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        DEFAULT_ITEM_WIDTH_DP, getResources().getDisplayMetrics()));
            }
            button.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
            return button;
        }

        int getMenuWidth() {
            int sum = 0;
            for (int i = 0; i < menuView.getChildCount(); i++) {
                sum += menuView.getChildAt(i).getLayoutParams().width;
            }
            return sum;
        }

        int getOpenAmount() {
            return openAmount;
        }

        /** x in row coordinates: is it on the part of the menu that shows? */
        boolean isInMenu(float x) {
            if (openAmount == 0) {
                return false;
            }
            return list.getDirection() == DIRECTION_LEFT ? x >= getWidth() - openAmount : x < openAmount;
        }

        void dragTo(int amount) {
            stopAnimation();
            apply(amount);
        }

        void closeNow() {
            stopAnimation();
            apply(0);
        }

        void animateTo(int target) {
            stopAnimation();
            if (target == openAmount) {
                return;
            }
            animator = ValueAnimator.ofInt(openAmount, target);
            animator.setDuration(ANIMATION_MS);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    apply((Integer) animation.getAnimatedValue());
                }
            });
            animator.start();
        }

        private void stopAnimation() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }

        private void apply(int amount) {
            openAmount = amount;
            float shift = -amount * list.getDirection();
            if (content != null) {
                content.setTranslationX(shift);
            }
            menuView.setTranslationX(shift);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = 0;
            if (content != null) {
                LayoutParams lp = content.getLayoutParams();
                int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                        ? widthMeasureSpec : MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                int childHeightSpec = lp != null && lp.height >= 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : heightMeasureSpec;
                content.measure(childWidthSpec, childHeightSpec);
                height = content.getMeasuredHeight();
                if (widthMode == MeasureSpec.UNSPECIFIED) {
                    width = content.getMeasuredWidth();
                }
            }
            menuView.measure(MeasureSpec.makeMeasureSpec(getMenuWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int w = r - l;
            int h = b - t;
            if (content != null) {
                content.layout(0, 0, w, h);
            }
            int mw = menuView.getMeasuredWidth();
            if (list.getDirection() == DIRECTION_LEFT) {
                menuView.layout(w, 0, w + mw, h);
            } else {
                menuView.layout(-mw, 0, 0, h);
            }
            apply(Math.min(openAmount, mw));
        }
    }
}
