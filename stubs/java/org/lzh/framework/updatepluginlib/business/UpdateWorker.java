// Stand-in for UpdatePlugin's org.lzh.framework.updatepluginlib.business.UpdateWorker (not served): fetches the
// check answer; run by UpdateBuilder off the main thread.
package org.lzh.framework.updatepluginlib.business;

import org.lzh.framework.updatepluginlib.model.CheckEntity;

public abstract class UpdateWorker {

	protected abstract String check(CheckEntity entity) throws Exception;

	public final String run(CheckEntity entity) throws Exception {
		return check(entity);
	}
}
