// Stand-in for UpdatePlugin's org.lzh.framework.updatepluginlib.model.UpdateParser (not served): turns the
// check answer into an Update; runs off the main thread.
package org.lzh.framework.updatepluginlib.model;

public interface UpdateParser {
	Update parse(String response) throws Exception;
}
