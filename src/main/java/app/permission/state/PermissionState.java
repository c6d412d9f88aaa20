/*
 * Wraps a ProviderDetailResponse as an enabled parent that holds one disabled child per element of
 * its details. Children are built with the no-argument constructor and only their permission set,
 * so their request and items stay null. Equality and hashing use only request and permission, so
 * changing enabled, denied or items never alters them.
 */
package app.permission.state;

import fennorix.virtual.ProviderDetailResponse;

import java.util.ArrayList;

public final class PermissionState {

    public ProviderDetailResponse request;
    public Object permission;
    public ArrayList<PermissionState> items;
    public boolean enabled;
    public boolean denied;

    public PermissionState(ProviderDetailResponse response) {
        this.request = response;
        this.enabled = true;
        this.denied = false;

        // One child entry per element of the response, all starting disabled
        ArrayList<PermissionState> list = new ArrayList<>();
        // A null details collection makes this loop throw NullPointerException, since for-each
        // cannot iterate null.
        for (Object entry : response.details) {
            PermissionState child = new PermissionState();
            child.permission = entry;
            child.enabled = false;
            child.denied = false;
            list.add(child);
        }

        this.items = list;
    }

    @Override
    public final boolean equals(Object other) {
        // Two children compare equal when their permissions are equal, because both have a null
        // request.
        if (this == other) return true;
        if (other == null || PermissionState.class != other.getClass()) return false;
        final PermissionState that = (PermissionState) other;
        if ((this.request != null ? !this.request.equals(that.request) : that.request != null))
            return false;
        return (this.permission != null ? this.permission.equals(that.permission) : that.permission == null);
    }

    @Override
    public final int hashCode() {
        int result = request != null ? request.hashCode() : 0;
        // With a null request (0) and a permission whose hash is 5, the result is 31 * 0 + 5 = 5.
        result = 31 * result + (permission != null ? permission.hashCode() : 0);
        return result;
    }

    /**
     * Leaves items null and both flags false; the response constructor uses this for each child.
     */
    public PermissionState() {}
}
