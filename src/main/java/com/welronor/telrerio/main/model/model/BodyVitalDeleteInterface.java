/*
 * A callback that receives the list position of a body vital entry to delete.
 */
package com.welronor.telrerio.main.model.model;

public interface BodyVitalDeleteInterface {

    void deleteInterface(int pos);
}
