package app.databinding;

import binding.support.BindingComponent;
import binding.support.DataBinderMapper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Maps internal layout ids to generated binding classes. This part handles only ids 151 to 200;
 * other ranges are dispatched elsewhere in the class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * 372 is only the starting capacity of the sparse array. It grows past that if more keys are
   * put, so the number is a sizing hint, not a limit on layout ids.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(372);

  /**
   * Creates the binding for the layouts with internal ids 151 to 200, after checking
   * that the view's tag names the expected layout.
   */
  public final ViewDataBinding createBindingInRange151To200(BindingComponent component, View view, int internalId, Object tag) {
      // Every case either returns a binding or throws, so no case can fall through into the next
      // and none needs a break. Keep that shape when adding a case, or a matching tag would build
      // the next case's binding.
      switch(internalId) {
          // The tag is expected to be "layout/" plus the layout's resource name plus "_0". For id
          // 151 that gives "layout/fragment_conversation_list_0".
          case  151 : {
              // equals is called on the literal, not on tag, so a null tag takes the throw path
              // and reports "Received: null" instead of raising a NullPointerException.
              if ("layout/fragment_conversation_list_0".equals(tag)) {
                  // The binding class names do not follow the layout names. Here
                  // fragment_conversation_list maps to ConversationFragmentBinding. Renaming a
                  // layout or a binding class means changing the matching case by hand; nothing
                  // derives one from the other.
                  return new app.databinding2.ConversationFragmentBinding(component, view);
              }
              // A wrong tag means the view was inflated from a different layout than internalId
              // claims. Throwing stops a binding from being built against views it does not
              // describe. The message names the layout without the "layout/" prefix and "_0"
              // suffix.
              throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
          }
          case  152 : {
              if ("layout/fragment_create_room_0".equals(tag)) {
                  return new app.databinding2.StartButtonBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_create_room is invalid. Received: " + tag);
          }
          case  153 : {
              if ("layout/fragment_daily_report_0".equals(tag)) {
                  return new app.databinding2.FrameContainerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_daily_report is invalid. Received: " + tag);
          }
          case  154 : {
              if ("layout/fragment_edit_reply_dialog_0".equals(tag)) {
                  return new app.databinding2.ReplyBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_edit_reply_dialog is invalid. Received: " + tag);
          }
          case  155 : {
              if ("layout/fragment_exit_dialog_0".equals(tag)) {
                  return new app.databinding2.DualButtonTipsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_exit_dialog is invalid. Received: " + tag);
          }
          case  156 : {
              if ("layout/fragment_fake_connecting_0".equals(tag)) {
                  return new app.databinding2.CallProfileBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_fake_connecting is invalid. Received: " + tag);
          }
          case  157 : {
              if ("layout/fragment_gift_0".equals(tag)) {
                  return new app.databinding2.PagerIndicatorBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_gift is invalid. Received: " + tag);
          }
          case  158 : {
              if ("layout/fragment_illegal_name_0".equals(tag)) {
                  return new app.databinding2.CancelConfirmBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_illegal_name is invalid. Received: " + tag);
          }
          case  159 : {
              if ("layout/fragment_image_0".equals(tag)) {
                  return new app.databinding2.ImageBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
          }
          case  160 : {
              if ("layout/fragment_live_0".equals(tag)) {
                  return new app.databinding2.LiveRoomBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
          }
          case  161 : {
              // The literal must equal the tag character for character. If it is edited here but
              // not in the layout's resource name, every inflation of this layout fails at the
              // throw below.
              if ("layout/fragment_maintanance_dialog_0".equals(tag)) {
                  return new app.databinding2.MaintenanceCardBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_maintanance_dialog is invalid. Received: " + tag);
          }
          case  162 : {
              // Ids 161 and 162 compare against different tags and build different classes,
              // MaintenanceCardBinding2 and MaintenanceCardBinding. Check both cases when swapping
              // either one.
              if ("layout/fragment_maintanance_prepare_dialog_0".equals(tag)) {
                  return new app.databinding2.MaintenanceCardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_maintanance_prepare_dialog is invalid. Received: " + tag);
          }
          case  163 : {
              if ("layout/fragment_match_0".equals(tag)) {
                  return new app.databinding2.MatchFragmentBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_match is invalid. Received: " + tag);
          }
          case  164 : {
              if ("layout/fragment_match_connect_0".equals(tag)) {
                  return new app.databinding2.ProfileCardBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_match_connect is invalid. Received: " + tag);
          }
          case  165 : {
              if ("layout/fragment_message_anchor_0".equals(tag)) {
                  return new app.databinding2.ChatContentBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_message_anchor is invalid. Received: " + tag);
          }
          case  166 : {
              if ("layout/fragment_message_content_0".equals(tag)) {
                  return new app.databinding2.ChatFragmentBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_message_content is invalid. Received: " + tag);
          }
          case  167 : {
              if ("layout/fragment_messages_0".equals(tag)) {
                  return new app.databinding2.HeadViewMessageBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
          }
          case  168 : {
              if ("layout/fragment_mine_0".equals(tag)) {
                  return new app.databinding2.MineBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
          }
          case  169 : {
              if ("layout/fragment_new_anchor_list_0".equals(tag)) {
                  return new app.databinding2.MatchHomeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_new_anchor_list is invalid. Received: " + tag);
          }
          case  170 : {
              if ("layout/fragment_pager_0".equals(tag)) {
                  return new app.databinding2.TabPagerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_pager is invalid. Received: " + tag);
          }
          case  171 : {
              if ("layout/fragment_permission_dialog_0".equals(tag)) {
                  return new app.databinding2.ListDialogBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_permission_dialog is invalid. Received: " + tag);
          }
          case  172 : {
              if ("layout/fragment_phone_bind_dialog_0".equals(tag)) {
                  return new app.databinding2.SingleButtonBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_phone_bind_dialog is invalid. Received: " + tag);
          }
          case  173 : {
              // This placeholder layout still gets its own binding class and tag check, the same
              // as every other layout in this range.
              if ("layout/fragment_place_holder_0".equals(tag)) {
                  return new app.databinding2.EmptyBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_place_holder is invalid. Received: " + tag);
          }
          case  174 : {
              if ("layout/fragment_prohibited_dialog_0".equals(tag)) {
                  return new app.databinding2.TitleTipsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_prohibited_dialog is invalid. Received: " + tag);
          }
          case  175 : {
              if ("layout/fragment_rank_denied_dialog_0".equals(tag)) {
                  return new app.databinding2.TipsButtonBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_rank_denied_dialog is invalid. Received: " + tag);
          }
          case  176 : {
              if ("layout/fragment_rank_detail_0".equals(tag)) {
                  return new app.databinding2.ListRefreshBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_rank_detail is invalid. Received: " + tag);
          }
          case  177 : {
              if ("layout/fragment_rank_switch_0".equals(tag)) {
                  return new app.databinding2.DailyWeeklyBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_rank_switch is invalid. Received: " + tag);
          }
          case  178 : {
              if ("layout/fragment_sticker_0".equals(tag)) {
                  return new app.databinding2.FramePagerIndicatorBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_sticker is invalid. Received: " + tag);
          }
          case  179 : {
              if ("layout/fragment_term_of_service_dialog_0".equals(tag)) {
                  // Ids 191 to 200 lack the fragment_ prefix but follow the same rule: the tag is
                  // "layout/" plus the name plus "_0".
                  return new app.databinding2.CardScrollBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_term_of_service_dialog is invalid. Received: " + tag);
          }
          case  180 : {
              if ("layout/fragment_training_0".equals(tag)) {
                  return new app.databinding2.WebViewBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_training is invalid. Received: " + tag);
          }
          case  181 : {
              if ("layout/fragment_training_container_0".equals(tag)) {
                  return new app.databinding2.RefreshEmptyProgressBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_training_container is invalid. Received: " + tag);
          }
          case  182 : {
              if ("layout/fragment_unlock_message_0".equals(tag)) {
                  return new app.databinding2.UnlockDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_unlock_message is invalid. Received: " + tag);
          }
          case  183 : {
              if ("layout/fragment_user_detail_0".equals(tag)) {
                  return new app.databinding2.ProfileDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_user_detail is invalid. Received: " + tag);
          }
          case  184 : {
              if ("layout/fragment_user_edit_0".equals(tag)) {
                  return new app.databinding2.AnchorEditBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_user_edit is invalid. Received: " + tag);
          }
          case  185 : {
              if ("layout/fragment_video_history_0".equals(tag)) {
                  return new app.databinding2.RecyclerListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_video_history is invalid. Received: " + tag);
          }
          case  186 : {
              if ("layout/fragment_viewpager_0".equals(tag)) {
                  return new app.databinding2.PagerLayoutBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_viewpager is invalid. Received: " + tag);
          }
          case  187 : {
              if ("layout/fragment_violation_dialog_0".equals(tag)) {
                  return new app.databinding2.ButtonCardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_violation_dialog is invalid. Received: " + tag);
          }
          case  188 : {
              if ("layout/fragment_violation_user_dialog_0".equals(tag)) {
                  return new app.databinding2.TipsCardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_violation_user_dialog is invalid. Received: " + tag);
          }
          case  189 : {
              if ("layout/fragment_waiting_0".equals(tag)) {
                  return new app.databinding2.VideoPlayerBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_waiting is invalid. Received: " + tag);
          }
          case  190 : {
              if ("layout/fragment_web_inner_0".equals(tag)) {
                  return new app.databinding2.WebGameBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_web_inner is invalid. Received: " + tag);
          }
          case  191 : {
              if ("layout/free_invite_message_item_0".equals(tag)) {
                  return new app.databinding2.InviteBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for free_invite_message_item is invalid. Received: " + tag);
          }
          case  192 : {
              if ("layout/free_message_empty_layout_0".equals(tag)) {
                  return new app.databinding2.VipDialogBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for free_message_empty_layout is invalid. Received: " + tag);
          }
          case  193 : {
              if ("layout/guide_mine_anchor_0".equals(tag)) {
                  return new app.databinding2.GuideBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for guide_mine_anchor is invalid. Received: " + tag);
          }
          case  194 : {
              if ("layout/hunting_blur_tips_layout_0".equals(tag)) {
                  return new app.databinding2.BlurTipsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for hunting_blur_tips_layout is invalid. Received: " + tag);
          }
          case  195 : {
              if ("layout/hunting_fragment_layout_0".equals(tag)) {
                  return new app.databinding2.UserCallBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for hunting_fragment_layout is invalid. Received: " + tag);
          }
          case  196 : {
              if ("layout/hunting_top_up_layout_0".equals(tag)) {
                  return new app.databinding2.SimpleLayoutBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for hunting_top_up_layout is invalid. Received: " + tag);
          }
          case  197 : {
              if ("layout/image_crop_layout_0".equals(tag)) {
                  return new app.databinding2.ActivityImageCropBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for image_crop_layout is invalid. Received: " + tag);
          }
          case  198 : {
              if ("layout/inapp_include_0".equals(tag)) {
                  return new app.databinding2.RewardLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for inapp_include is invalid. Received: " + tag);
          }
          case  199 : {
              if ("layout/invoke_item_layout_0".equals(tag)) {
                  return new app.databinding2.RewardPayOptionBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for invoke_item_layout is invalid. Received: " + tag);
          }
          case  200 : {
              if ("layout/item_about_us_view_0".equals(tag)) {
                  return new app.databinding2.ArrowItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_about_us_view is invalid. Received: " + tag);
          }
      }
      // This is reached only when internalId is outside 151 to 200, because every id in range has
      // already returned or thrown. Callers must treat null as "not in this range", not as a
      // failed tag check.
      return null;
  }


}
