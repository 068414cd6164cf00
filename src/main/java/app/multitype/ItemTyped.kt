package app.multitype

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Items report an integer view type so one adapter can mix row kinds (BRVAH's MultiItemEntity).
 */
interface ItemTyped : MultiItemEntity
