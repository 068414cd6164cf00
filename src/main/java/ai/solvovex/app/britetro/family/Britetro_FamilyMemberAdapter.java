/*
 * Binds ArgHouseMember items to member cards. convert casts each item and hands it to
 * bindMemberItem, which fills avatar, name, mobile and role. When editable is false, it also hides
 * the arrow and disables the row.
 */
package ai.solvovex.app.britetro.family;

import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;

import com.dorrovo.argracesdk.family.entity.ArgHouseMember;

public class Britetro_FamilyMemberAdapter extends QuickAdapter {
  /**
   * Read during every bind, so rows bound while it is false get their arrow hidden and are
   * disabled.
   */
  public boolean editable = false;

  @Override
  public int getItemLayout(int viewType) {
    return R.layout.view_family_member_item_card;
  }

  @Override
  public void convert(QuickViewHolder holder, Object data, int position) {
    // Any item that is not an ArgHouseMember throws ClassCastException here.
    ArgHouseMember member = (ArgHouseMember) data;
    bindMemberItem(holder, member);
  }

  /**
   * Fills the item with the member's avatar, name, mobile and role.
   *
   * @param holder {@link QuickViewHolder}
   * @param member {@link ArgHouseMember}
   */
  public void bindMemberItem(QuickViewHolder holder, ArgHouseMember member) {
    holder.loadImage(R.id.iv_family_member_avatar, R.mipmap.ic_default_avatar, member.getIcon());
    String nickName = member.getNickName();
    // A null or empty nick name falls back to the mobile number, which then appears in both text
    // views.
    if (TextUtils.isEmpty(nickName)) {
      holder.setText(R.id.tv_family_member_nick_name, member.getMobile());
    } else {
      holder.setText(R.id.tv_family_member_nick_name, member.getNickName());
    }
    holder.setText(R.id.tv_family_member_mobile, member.getMobile());

    // Type 0 shows the owner label; every other type clears the role text.
    if (member.getType() == 0) {
      holder.setTextResource(R.id.tv_family_member_role, R.string.family_settings_label_role_owner);
    } else {
      holder.setText(R.id.tv_family_member_role, "");
    }

    if (!editable) {
      holder.getView(R.id.iv_family_member_right_arrow).setVisibility(View.GONE);
      holder.itemView.setEnabled(false);
    }
  }

}
