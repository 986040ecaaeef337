/*
 * Reads every stored history row whose VideoType is 1 or 2 through a greenDAO query and emits the
 * whole list in one emission. The query runs on the thread that subscribes, which is the IO
 * scheduler in VideoHistoryFragment.
 */
package videohistory;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.VideoHistoryInfo;
import co.weldania.core.dao.VideoHistoryInfoDao;

import java.util.List;

import observable.ListSource;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import reactive.Emitter;
import reactive.OnSubscribe;
public final class VideoHistoryLoader implements OnSubscribe<List<VideoHistoryInfo>> {

    @Override
    public void subscribe(Emitter<List<VideoHistoryInfo>> e) throws Exception {
        QueryBuilder<VideoHistoryInfo> queryBuilder = DaoCore.daoSession.getVideoHistoryInfoDao().queryBuilder();
        Property videoType = VideoHistoryInfoDao.Properties.VideoType;
        // Bound to the two placeholders in order; changing the type set means changing the
        // placeholder count to match.
        Object[] types = {1, 2};
        // "VideoType IN (?, ?)" restricted to video types 1 and 2
        StringBuilder condition = new StringBuilder(" IN (");
        SqlUtils.appendPlaceholders(condition, 2);
        StringBuilder closedCondition = condition.append(')');
        queryBuilder.where(new WhereCondition.PropertyCondition(videoType, closedCondition.toString(), types));
        // There is no SQL ordering; VideoHistoryFragment sorts by start time. The next line's cast
        // requires the emitter to come from a ListSource, as it does in loadHistory.
        List<VideoHistoryInfo> list = queryBuilder.list();
        ((ListSource.ListEmitter<List<VideoHistoryInfo>>) e).emit(list);
    }
}
