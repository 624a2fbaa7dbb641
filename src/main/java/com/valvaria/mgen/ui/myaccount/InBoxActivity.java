/*
 * Shows the user's inbox as a paged list, opens a tapped message by its type, and lets checked
 * messages be removed together. initViews sets up the view model, adapter and scroll listener, and
 * observes the view model's inbox list, read status and delete status. onResume clears the list
 * and requests page 1, and the scroll listener requests later pages through onLoadMore. Tapping an
 * unread message first sends its encrypted id to be marked read, and an observer on the read
 * status takes over from there. The view model and adapter fields are set only in initViews, and
 * the methods that use them throw if it has not run.
 */
package com.valvaria.mgen.ui.myaccount;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.myaccount.adapter.InboxAdapter;
import com.valvaria.mgen.ui.redeem.RedeemDetailActivity;
import com.valvaria.mgen.ui.webview.WebViewActivity;

import app.core.base.ToolbarActivity;
import app.core.base.selectable.ListItem;
import app.list.listener.OnItemClickListener;
import app.model.InboxItemModel;
import app.encrypt.model.EncryptionNotificationId;
import app.encrypt.model.NotificationDeleteRequest;
import app.myaccount.CancelEditClickListener;
import app.myaccount.DeleteClickListener;
import app.myaccount.EditModeClickListener;
import app.myaccount.InboxItemsListener;
import app.myaccount.InboxRefreshListener;
import app.myaccount.InboxUpdateListener;
import app.myaccount.NoOpClickListener;
import app.myaccount.viewmodel.InBoxViewModel;
import app.myaccount.viewmodel.InboxReadCoroutine;
import app.core.util.AppUtils;
import app.core.util.EndlessScrollListener;
import app.core.util.ModelEncodeKt;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InBoxActivity extends ToolbarActivity implements EndlessScrollListener.OnLoadMoreListener {

  public static final int DEFAULT_VALUE;

  /**
   * Assigned in initViews. Every later use checks for null and throws an uninitialized-property
   * exception instead of continuing.
   */
  public InBoxViewModel inBoxViewModel;
  public InboxAdapter inboxAdapter;
  public EndlessScrollListener endlessScrollListener;

  /**
   * While true, taps on items open nothing, so in remove mode only the checkboxes act on items.
   */
  public boolean isRemoveMode;
  /**
   * Maps a view id to the view found for it, filled lazily by findCachedView.
   */
  public Map<Integer, View> viewCache;
  /**
   * Holds the ids of the checked messages, kept in step with the checkboxes by
   * checkedChangeListener. setRemoveButtonVisible hands this list to the delete request.
   */
  public List<EncryptionNotificationId> _selectedItems = new ArrayList<>();

  public final OnItemClickListener itemClickListener =
      new OnItemClickListener() {
        @Override
        public void
        onItemClick(ListItem items) {
          Intrinsics.checkNotNullParameter(items, "items");
          // Any ListItem that is not an InboxItemModel is ignored.
          if (items instanceof InboxItemModel) {
            if (!isRemoveMode) {
              InboxItemModel item = (InboxItemModel) items;

              // A read message opens at once. An unread one is first marked read on the server,
              // and the listener on readStatus handles what follows.
              if (item.isReading()) {
                openInboxItem(InBoxActivity.this, (InboxItemModel) items);
              } else {
                InBoxViewModel viewModel =
                    inBoxViewModel;
                if (viewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("inBoxViewModel");
                  throw null;
                } else {
                  // The notification id is sent encrypted to mark the message as read
                  Gson gson = new Gson();
                  // The id is turned into JSON, then encrypted, and the result is sent by a
                  // coroutine in the view model's scope, so the request is cancelled if the view
                  // model is cleared.
                  String encodeModel = gson.toJson((Object)new EncryptionNotificationId(item.getNotificationId()));
                  Intrinsics.checkNotNullExpressionValue(encodeModel, "encodeModel");
                  String encrypt = AppUtils.encrypt(encodeModel);
                  Intrinsics.checkNotNull(encrypt);
                  BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                      (scope, continuation) -> new InboxReadCoroutine(viewModel, encrypt).invoke(continuation));
                  InBoxViewModel statusViewModel = InBoxActivity.this.inBoxViewModel;
                  if (statusViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inBoxViewModel");
                    throw null;
                  }
                  // The observer is bound to this activity's lifecycle, so it stops receiving
                  // updates once the screen is destroyed. The observer of a message tapped earlier
                  // is removed first, or it would take this result and open that message.
                  statusViewModel.getReadStatus().removeObservers(InBoxActivity.this);
                  statusViewModel.getReadStatus().observe(InBoxActivity.this, new InboxItemsListener(InBoxActivity.this, items));
                }
              }
            }
          }
        }
      };

  /**
   * Adds or removes a message's id from the selection as its checkbox changes.
   */
  public final InboxAdapter.OnCheckedChangeListener
      checkedChangeListener = new InboxAdapter
                                  .OnCheckedChangeListener() {
        @Override
        public void
        onCheckedChanged(boolean isCheck, InboxItemModel data) {
          Intrinsics.checkNotNullParameter(data, "data");
          if (isCheck) {
            _selectedItems.add(new EncryptionNotificationId(data.getNotificationId()));
          } else {
            // List.remove finds the entry through equals on a fresh instance, so removal depends
            // on how EncryptionNotificationId compares. A duplicate add leaves one copy behind
            // after a single remove.
            _selectedItems.remove(new EncryptionNotificationId(data.getNotificationId()));
          }
        }
      };

  public final View.OnClickListener deleteClickListener = NoOpClickListener.instance;

  static {
    DEFAULT_VALUE = 0;
  }

  public InBoxActivity() {
    viewCache = new LinkedHashMap<>();
  }

  /**
   * Chooses the screen to open from the item's type. The hash is compared first and equals then
   * confirms the exact string, because different strings can share a hash. NEWS and REWARD both
   * open RedeemDetailActivity with different extra keys, URL opens the web view with the item's
   * keys, and any other type opens nothing.
   */
  public static final void openInboxItem(InBoxActivity activity, InboxItemModel item) {
    Objects.requireNonNull(activity);
    String type = item.getType();
    int i_switch_type = type.hashCode();
    if (i_switch_type != -1880997073) {
      if (i_switch_type != 84303) {
        if (i_switch_type == 2392787 && type.equals("NEWS")) {
          RedeemDetailActivity.Companion.launch(activity, "extra_news", item.getTitle(), item.getKeys());
        }
      } else if (type.equals("URL")) {
        WebViewActivity.Companion.
            launch(activity, item.getTitle(), item.getKeys(), false, "");
      }
    } else if (type.equals("REWARD")) {
      RedeemDetailActivity.Companion.launch(activity, "extra_reward", item.getTitle(), item.getKeys());
    }
  }

  @Override
  public int
  getLayoutId() {
    return R.layout.activity_inbox;
  }

  @Override
  public void initViews() {
    String string = getString(R.string.mgen_setting_inbox);

    setToolbarTitle(string);

    setRightIcon(R.drawable.ic_bin, this.deleteClickListener);

    // ViewModelProvider returns the same view model for this activity across configuration
    // changes. The activity is then stored on it, so the view model can call back into this
    // screen.
    ViewModel viewModel = new ViewModelProvider(this)
                         .get(InBoxViewModel.class);
    Intrinsics.checkNotNullExpressionValue(viewModel, "of(this).get(InBoxViewModel::class.java)");
    InBoxViewModel inBoxViewModel = this.inBoxViewModel = (InBoxViewModel) viewModel;
    Intrinsics.checkNotNullParameter(this, "<set-?>");
    inBoxViewModel.activity = this;

    // The adapter gets its checkbox and click listeners before it is attached to the RecyclerView.
    InboxAdapter adapter = inboxAdapter = new InboxAdapter(this);
    endlessScrollListener = new EndlessScrollListener();

    InboxAdapter.OnCheckedChangeListener listener = checkedChangeListener;
    Intrinsics.checkNotNullParameter(listener, "OnCheckedChangeListener");
    adapter.itemListener = listener;
    InboxAdapter inboxAdapter = this.inboxAdapter;
    if (inboxAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("inboxAdapter");
      throw null;
    }
    inboxAdapter.setOnItemClickListener(itemClickListener);

    RecyclerView recyclerView =
        (RecyclerView)findCachedView(R.id.rl_inbox);

    Context context = recyclerView.getContext();
    Intrinsics.checkNotNull(context);
    // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the items in normal,
    // non-reversed order.
    recyclerView.setLayoutManager(
        new LinearLayoutManager(
            context, 1, false));
    EndlessScrollListener endlessScrollListener = this.endlessScrollListener;
    if (endlessScrollListener == null) {
      Intrinsics.throwUninitializedPropertyAccessException("endlessScrollListener");
      endlessScrollListener = null;
    }
    // The scroll listener calls onLoadMore on this activity with the next page index as the user
    // nears the end of the list.
    endlessScrollListener.setOnLoadMoreListener(this);
    recyclerView.addOnScrollListener(endlessScrollListener);

    recyclerView.setAdapter(inboxAdapter);

    InBoxViewModel listViewModel = this.inBoxViewModel;

    if (listViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("inBoxViewModel");
      throw null;
    }
    // The list observer and the delete-status observer are bound to this activity's lifecycle, so
    // they stop receiving updates once the screen is destroyed.
    listViewModel.getInboxList().observe(this, new InboxUpdateListener(this));

    ((TextView) findCachedView(R.id.inc_toolbar).findViewById(R.id.txtRight)).setOnClickListener(new CancelEditClickListener(this));

    ((ImageView) findCachedView(R.id.inc_toolbar).findViewById(R.id.imgRightIcon)).setOnClickListener(new EditModeClickListener(this));

    InBoxViewModel statusViewModel = this.inBoxViewModel;

    if (statusViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("inBoxViewModel");
      throw null;
    }
    statusViewModel.getDeleteStatus().observe(this, new InboxRefreshListener(this));
  }

  /**
   * Shows or hides the remove button, and rebinds its click handler to a delete request built
   * around the current selection list.
   */
  public final void
  setRemoveButtonVisible(boolean visible) {
    ((Button) findCachedView(R.id.btn_inbox_remove)).setVisibility(visible ? View.VISIBLE : View.GONE);

    NotificationDeleteRequest request = new NotificationDeleteRequest(_selectedItems);

    ((Button) findCachedView(R.id.btn_inbox_remove)).setOnClickListener(new DeleteClickListener(this, request));
  }

  @Override
  public void onLoadMore(int index) {
    InBoxViewModel inBoxViewModel = this.inBoxViewModel;
    if (inBoxViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("inBoxViewModel");
      inBoxViewModel = null;
    }
    // The page index is encoded together with device data into an encrypted string, and that
    // string is what the view model sends to load the page.
    String encrypt = ModelEncodeKt.encodeDeviceMode(this, index);
    Intrinsics.checkNotNull(encrypt);
    inBoxViewModel.loadInbox(encrypt);
  }

  @Override
  public void
  onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public void
  onResume() {
    super.onResume();

    InboxAdapter inboxAdapter = this.inboxAdapter;
    if (inboxAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("inboxAdapter");
      inboxAdapter = null;
    }
    // Clearing first means each return to the screen reloads from page 1. Without it, page 1 would
    // be added again after the items already shown.
    inboxAdapter.clearItems();

    InBoxViewModel inBoxViewModel = this.inBoxViewModel;

    if (inBoxViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("inBoxViewModel");
      inBoxViewModel = null;
    }

    String encrypt = ModelEncodeKt.encodeDeviceMode(this, 1);
    Intrinsics.checkNotNull(encrypt);
    inBoxViewModel.loadInbox(encrypt);
  }

  // Looks views up once and keeps them in the cache
  @Override
  public View findCachedView(int resetId) {
    Map<Integer, View> viewCache = this.viewCache;
    View findViewById = viewCache.get(resetId);

    if (findViewById == null) {
      View view = getDelegate().findViewById(
          resetId);

      if (view != null) {
        viewCache.put(resetId, view);
        findViewById = view;
      } else {
        findViewById = null;
      }
    }
    return findViewById;
  }
}
