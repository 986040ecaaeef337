package app.video.history.list;

import OooO0o.OooOO0O.OooO00o.OooOO0o.OooOo0O.OooOo0o.OooO0OO_2;

import OooOO0.OooO0O0.OooOOo0_2;
import OooOO0.OooO0O0.OooOOo_2;

import OooOOoo.OooO0OO.OooO00o.OooOO0O.OooOO0_2;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.VideoHistoryInfo;
import co.weldania.core.dao.VideoHistoryInfoDao;

import java.util.List;

public class VideoHistoryQuery implements OooOOo_2<List<VideoHistoryInfo>> {

  public VideoHistoryQuery(VideoHistoryFragment fragment) {
  }

  @Override
  public void subscribe(OooOOo0_2<List<VideoHistoryInfo>> emitter) throws Exception {
    OooOOoo.OooO0OO.OooO00o.OooOO0O.OooO0oo_2 queryBuilder =
        DaoCore.daoSession.getVideoHistoryInfoDao().queryBuilder();
    OooOOoo.OooO0OO.OooO00o.OooO0o_2 videoType = VideoHistoryInfoDao.Properties.VideoType;
    Object[] videoTypes = {1, 2};
    // video type IN (1, 2)
    StringBuilder builder = new StringBuilder(" IN (");
    // The 2 matches the two values in videoTypes. Change both together.
    OooOOoo.OooO0OO.OooO00o.OooOO0.OooO0Oo_2.ʻ(builder, 2);
    builder.append(')');
    OooOO0_2.OooO0O0 condition = new OooOO0_2.OooO0O0(videoType, builder.toString(), videoTypes);
    queryBuilder.ʻ.ʻ(condition, new OooOO0_2[0]);
    List<VideoHistoryInfo> videoHistoryInfos = queryBuilder.ʽ();
    emitter.ʻ(videoHistoryInfos);
  }
}
