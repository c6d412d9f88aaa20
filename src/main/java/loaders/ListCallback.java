/*
 * Receives a loaded list, as LoadListTask passes it from onPostExecute.
 */
package loaders;

public interface ListCallback {

    void onListLoaded(java.util.List list);
}
