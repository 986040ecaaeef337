/*
 * On subscription, loads every history record whose video type is 1 or 2 and emits the result as
 * one list. The fragment argument is not kept.
 */
package app.video.history.list;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.greenrobot.greendao.query.WhereCondition;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.VideoHistoryInfo;
import co.weldania.core.dao.VideoHistoryInfoDao;

import java.util.List;

public class VideoHistoryQuery implements ObservableOnSubscribe<List<VideoHistoryInfo>> {

  public VideoHistoryQuery(VideoHistoryFragment fragment) {
  }

  @Override
  public void subscribe(ObservableEmitter<List<VideoHistoryInfo>> emitter) throws Exception {
    org.greenrobot.greendao.query.QueryBuilder queryBuilder =
        DaoCore.daoSession.getVideoHistoryInfoDao().queryBuilder();
    org.greenrobot.greendao.Property videoType = VideoHistoryInfoDao.Properties.VideoType;
    Object[] videoTypes = {1, 2};
    // video type IN (1, 2)
    StringBuilder builder = new StringBuilder(" IN (");
    org.greenrobot.greendao.internal.SqlUtils.appendPlaceholders(builder, 2);
    builder.append(')');
    WhereCondition.PropertyCondition condition = new WhereCondition.PropertyCondition(videoType, builder.toString(), videoTypes);
    // The empty array means no further conditions are joined to this one.
    queryBuilder.where(condition, new WhereCondition[0]);
    // The query runs synchronously on the subscribing thread, which the fragment sets to the io
    // scheduler.
    List<VideoHistoryInfo> videoHistoryInfos = queryBuilder.list();
    emitter.onNext(videoHistoryInfos);
  }
}
