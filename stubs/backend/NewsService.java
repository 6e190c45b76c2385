package backend;

import com.google.gson.JsonObject;
import com.qualatec.thrift.cloudcampus.Banner;
import com.qualatec.thrift.cloudcampus.GetBannerListRsp;
import com.qualatec.thrift.cloudcampus.GetNewsCommentListReq;
import com.qualatec.thrift.cloudcampus.GetNewsCommentListRsp;
import com.qualatec.thrift.cloudcampus.GetNewsDetailReq;
import com.qualatec.thrift.cloudcampus.GetNewsDetailRsp;
import com.qualatec.thrift.cloudcampus.GetNewsListPageReq;
import com.qualatec.thrift.cloudcampus.GetNewsListPageRsp;
import com.qualatec.thrift.cloudcampus.GetNewsTop10Rsp;
import com.qualatec.thrift.cloudcampus.News;
import com.qualatec.thrift.cloudcampus.NewsCommentDetail;
import com.qualatec.thrift.cloudcampus.PostNewsActionReq;
import com.qualatec.thrift.cloudcampus.PostNewsActionRsp;
import com.qualatec.thrift.cloudcampus.PostQuestionReq;
import com.qualatec.thrift.cloudcampus.PostQuestionRsp;
import com.qualatec.thrift.cloudcampus.PostWriteCommentReq;
import com.qualatec.thrift.cloudcampus.PostWriteCommentRsp;
import com.qualatec.thrift.cloudcampus.UserChip;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.common.RetCode;
import com.qualatec.thrift.common.CommonPageContext;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in backend's news ("group community"): the school's banners and articles from
 * seed-news.json, each user's collected articles, the comments written and liked, and the growth
 * questionnaires submitted.
 */
final class NewsService {
    /** A seed article: the news and the category it is listed under. */
    static class Article {
        long categoryId;
        News news;
    }

    /** A seed comment: the article it is written on. */
    static class Comment {
        long newsId;
        NewsCommentDetail comment;
    }

    /** Seed collections: the articles a user collected. */
    static class Collection {
        long userId;
        List<Long> newsIds;
    }

    /** Actions of PostNewsActionReq, as the news screens send them. */
    static final short DELETE_COMMENT = 1;
    static final short LIKE_COMMENT = 2;
    static final short UNLIKE_COMMENT = 3;
    static final short COLLECT = 4;
    static final short UNCOLLECT = 5;
    static final short SHARE = 6;

    /** GetNewsListPageReq.actionType: one category's list, or the user's collected news. */
    static final short LIST_CATEGORY = 1;
    static final short LIST_COLLECTED = 2;

    final List<Banner> banners;
    final List<Article> articles;
    final Map<Long, List<NewsCommentDetail>> comments = new ConcurrentHashMap<>();
    final Map<Long, Set<Long>> collected = new ConcurrentHashMap<>();
    final Map<Long, Set<Long>> likedComments = new ConcurrentHashMap<>();
    final List<String> questions = new CopyOnWriteArrayList<>();
    private final AtomicLong nextCommentId = new AtomicLong(5001);

    private NewsService(BackendState state) {
        JsonObject seed = BackendState.readSeed("seed-news.json");
        banners = state.seedList(seed, "banners", Banner.class);
        articles = new CopyOnWriteArrayList<>(state.seedList(seed, "articles", Article.class));
        articles.sort(Comparator.comparingLong((Article a) -> a.news.publicTime).reversed());
        for (Comment row : state.seedList(seed, "comments", Comment.class)) {
            comments.computeIfAbsent(row.newsId, id -> new CopyOnWriteArrayList<>()).add(row.comment);
        }
        for (Collection row : state.seedList(seed, "collected", Collection.class)) {
            Set<Long> ids = ConcurrentHashMap.newKeySet();
            ids.addAll(row.newsIds);
            collected.put(row.userId, ids);
        }
    }

    static void register(BackendServer server) {
        NewsService news = new NewsService(server.state);
        server.on("GetBannerListReq", call -> {
            call.user();
            return new GetBannerListRsp(new ArrayList<>(news.banners));
        });
        server.on("GetNewsTop10Req", call -> news.top10(call.user()));
        server.on("GetNewsListPageReq",
                call -> news.listPage(call.user(), call.body(GetNewsListPageReq.class)));
        server.on("GetNewsDetailReq",
                call -> news.detail(call.user(), call.body(GetNewsDetailReq.class).getNewsId()));
        server.on("PostNewsActionReq",
                call -> news.action(call.user(), call.body(PostNewsActionReq.class)));
        server.on("GetNewsCommentListReq",
                call -> news.commentList(call.user(), call.body(GetNewsCommentListReq.class)));
        server.on("PostWriteCommentReq",
                call -> news.writeComment(call.user(), call.body(PostWriteCommentReq.class)));
        server.on("PostQuestionReq", call -> {
            call.user();
            news.questions.add(call.body(PostQuestionReq.class).getQuestion());
            return new PostQuestionRsp();
        });
    }

    private GetNewsTop10Rsp top10(UserInfo user) {
        List<News> list = new ArrayList<>();
        for (Article article : articles) {
            if (list.size() == 10) {
                break;
            }
            list.add(viewOf(user, article.news));
        }
        return new GetNewsTop10Rsp(list);
    }

    private GetNewsListPageRsp listPage(UserInfo user, GetNewsListPageReq req) {
        Set<Long> mine = collectedOf(user);
        List<News> list = new ArrayList<>();
        for (Article article : articles) {
            boolean listed = req.getActionType() == LIST_COLLECTED
                    ? mine.contains(article.news.newsId)
                    : req.getCategoryId() == 0 || req.getCategoryId() == article.categoryId;
            if (listed) {
                list.add(viewOf(user, article.news));
            }
        }
        // The page context names no position, so each request is answered with the whole list
        // and a new context.
        return new GetNewsListPageRsp().setNewsListPage(list).setContext(new CommonPageContext())
                .setHasMore(false);
    }

    private GetNewsDetailRsp detail(UserInfo user, long newsId) throws BackendError {
        News news = find(newsId);
        news.setBrowseCount(news.browseCount + 1);
        return new GetNewsDetailRsp(viewOf(user, news));
    }

    private PostNewsActionRsp action(UserInfo user, PostNewsActionReq req) throws BackendError {
        News news = find(req.getNewsId());
        switch (req.getActionType()) {
            case COLLECT:
                collectedOf(user).add(news.newsId);
                break;
            case UNCOLLECT:
                collectedOf(user).remove(news.newsId);
                break;
            case SHARE:
                break;
            case DELETE_COMMENT: {
                NewsCommentDetail comment = comment(news.newsId, req.getExtraId());
                if (comment.creator.userId != user.getUserId()) {
                    throw new BackendError(RetCode.RetCode_Error, "not your comment");
                }
                comments.get(news.newsId).remove(comment);
                news.setCommentCount(news.commentCount - 1);
                break;
            }
            case LIKE_COMMENT:
            case UNLIKE_COMMENT: {
                NewsCommentDetail comment = comment(news.newsId, req.getExtraId());
                Set<Long> liked = likedComments.computeIfAbsent(user.getUserId(),
                        id -> ConcurrentHashMap.newKeySet());
                boolean like = req.getActionType() == LIKE_COMMENT;
                if (like ? liked.add(comment.commentId) : liked.remove(comment.commentId)) {
                    comment.setPraiseCount(comment.praiseCount + (like ? 1 : -1));
                }
                break;
            }
            default:
                throw new BackendError(RetCode.RetCode_Error, "unknown news action");
        }
        return new PostNewsActionRsp();
    }

    private GetNewsCommentListRsp commentList(UserInfo user, GetNewsCommentListReq req)
            throws BackendError {
        find(req.getNewsId());
        List<NewsCommentDetail> list = new ArrayList<>();
        Set<Long> liked = likedComments.getOrDefault(user.getUserId(), Set.of());
        for (NewsCommentDetail comment : comments.getOrDefault(req.getNewsId(), List.of())) {
            list.add(comment.deepCopy().setIsLiked(liked.contains(comment.commentId)));
        }
        // 1 asks for the latest comments first, 2 for the most liked.
        list.sort(req.getActType() == 2
                ? Comparator.comparingLong((NewsCommentDetail c) -> c.praiseCount).reversed()
                : Comparator.comparingLong((NewsCommentDetail c) -> c.commentId).reversed());
        return new GetNewsCommentListRsp().setCommentList(list).setHasMore(false)
                .setContext(new CommonPageContext());
    }

    private PostWriteCommentRsp writeComment(UserInfo user, PostWriteCommentReq req)
            throws BackendError {
        News news = find(req.getNewsId());
        UserChip creator = new UserChip().setUserId(user.getUserId()).setName(user.getNickName())
                .setAvatarURL(user.getAvatarURL()).setSchool(user.getSchoolName());
        NewsCommentDetail comment = new NewsCommentDetail()
                .setCommentId(nextCommentId.getAndIncrement())
                .setCommentTime(System.currentTimeMillis()).setContent(req.getComment())
                .setCreator(creator).setIsLiked(false).setPraiseCount(0);
        comments.computeIfAbsent(news.newsId, id -> new CopyOnWriteArrayList<>()).add(comment);
        news.setCommentCount(news.commentCount + 1);
        return new PostWriteCommentRsp(comment.deepCopy());
    }

    private News find(long newsId) throws BackendError {
        for (Article article : articles) {
            if (article.news.newsId == newsId) {
                return article.news;
            }
        }
        throw new BackendError(RetCode.RetCode_News_Not_Found, "no news " + newsId);
    }

    private NewsCommentDetail comment(long newsId, long commentId) throws BackendError {
        for (NewsCommentDetail comment : comments.getOrDefault(newsId, List.of())) {
            if (comment.commentId == commentId) {
                return comment;
            }
        }
        throw new BackendError(RetCode.RetCode_Error, "no comment " + commentId);
    }

    private Set<Long> collectedOf(UserInfo user) {
        return collected.computeIfAbsent(user.getUserId(), id -> ConcurrentHashMap.newKeySet());
    }

    /** The article as this user sees it: marked collected when the user collected it. */
    private News viewOf(UserInfo user, News news) {
        return news.deepCopy().setIsCollected(collectedOf(user).contains(news.newsId));
    }
}
