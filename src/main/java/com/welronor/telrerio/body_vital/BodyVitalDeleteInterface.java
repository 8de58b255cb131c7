package com.welronor.telrerio.body_vital;

/**
 * interface used for the deletion of the body vital item
 */
public interface BodyVitalDeleteInterface {
    /**
     * Called with the list position of the item to delete.
     */
    void deleteInterface(int position);
}
