/*
 * One stored log batch: SendLogTask sends its rows, then deletes the batch from storage by its
 * ids.
 */
package app.log.store;

import java.util.ArrayList;
import java.util.HashMap;

public class LogBatch {
    public ArrayList<String> ids = new ArrayList<String>();
    public ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
}
