/*
 * Keeps the class list, with its students, inside the current UserAccountInfo, persists it through
 * AccountManager.save, and builds two in-memory indexes: classes by classId and students by
 * studentId. saveClassList stores the response, rebuilds both indexes under the instance lock, and
 * then saves the account. The synchronized by-id getters rebuild the indexes from the stored
 * account data when they find them empty. The list getters read the class list straight from
 * UserAccountInfo and fall back to the global account table when none is loaded; the active
 * variants leave out graduated classes.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.BaseApplication;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.log.FileLogger;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.bean.AccountInfoBean;
import com.qualatec.cloudcampus.account.bean.UserAccountInfo;
import com.qualatec.cloudcampus.account.config.ConfigUpdater;
import com.qualatec.cloudcampus.data.GlobalDatabaseHelper;
import com.qualatec.thrift.cloudcampus.ClassInfo;
import com.qualatec.thrift.cloudcampus.GetClassListRsp;
import com.qualatec.thrift.cloudcampus.Student;
import com.qualatec.thrift.cloudcampus.UpdateType;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 班级操作类
 * <p/>
 * 该类实现了班级信息的接受、存储。
 * 提供了相关班级信息的查询功能。
 */
public class ClassInfoManager {

    private static final String LOG_TAG = ClassInfoManager.class.getSimpleName();

    /**
     * Student id to student across all classes; a student listed in two classes keeps the object
     * from the later class.
     */
    private Map<Long,Student> students = new HashMap<>();
    /**
     * Class id to class.
     */
    private Map<Long,ClassInfo> studentClasses = new HashMap<>();

    // 单例类实现
    private static ClassInfoManager instance = null;

    /**
     * Lazy creation; the second null check inside the lock stops two threads that both saw null
     * from building two instances.
     */
    public static ClassInfoManager getInstance() {
        if (instance == null) {
            synchronized (ClassInfoManager.class) {
                if (instance == null) {
                    instance = new ClassInfoManager();
                }
            }
        }
        return instance;
    }

    private ClassInfoManager() {
    }

    /**
     * 存储从服务器拉取到的班级信息。
     * 同时更新对应的用户信息。
     *
     * @param rsp 从服务器拉取的原始数据
     */
    public void saveClassList(GetClassListRsp rsp) {
        AppLogger.debug("configUpdate", "setClassInfo:" + rsp);
        // A null response or a null class list returns before the cache or the account is touched,
        // so the indexes keep their old contents.
        if (rsp == null || rsp.classList == null) {
            return;
        }
        // An account must be loaded here, because its info is used without a null check.
        UserAccountInfo userAccountInfo = AccountManager.getInstance().getUserAccountInfo();

        userAccountInfo.classInfos = rsp;
        // Clearing and re-indexing under the instance lock means the synchronized getters never
        // see the maps between the two steps.
        synchronized (this) {
            clearCache();
            indexClasses(userAccountInfo);
        }
        // The account is persisted only after the indexes are rebuilt, and outside the lock.
        AccountManager.getInstance().save();
    }


    /**
     * Rebuilds the index from the stored classInfos when it is empty; the re-entrant lock lets
     * saveClassList take the same monitor again. The live map is returned, not a copy, so callers
     * see later clears and rebuilds. With no classes stored, every call tries the rebuild again.
     */
    public synchronized Map<Long,ClassInfo> getClassesById() {
        if(studentClasses.isEmpty()) {
            saveClassList(AccountManager.getInstance().getUserAccountInfo().classInfos);
        }
        return studentClasses;
    }

    public synchronized Map<Long,Student> getStudentsById() {
        if(students.isEmpty()) {
            saveClassList(AccountManager.getInstance().getUserAccountInfo().classInfos);
        }
        return students;
    }

    /**
     * 清除内存缓存
     */
    public synchronized void clearCache() {
        // The maps are cleared in place, so maps handed out earlier by the getters empty too.
        students.clear();
        studentClasses.clear();
    }

    /**
     * 建立内存索引
     * @param userAccountInfo 用户信息
     */
    private void indexClasses(UserAccountInfo userAccountInfo) {
        // A class with no student list is still indexed by classId; only the student index skips
        // it.
        for (ClassInfo classInfo : userAccountInfo.classInfos.classList) {
            if (classInfo.getStudents() != null) {
                for (Student student : classInfo.getStudents()) {
                    students.put(student.getStudentId(), student);
                }
            } else {
                FileLogger.error(LOG_TAG, "class has no students!!");
            }

            studentClasses.put(classInfo.classId,classInfo);
        }
    }

    /**
     * 获取班级列表
     * @return 班级列表
     */
    public List<ClassInfo> getClassList() {
        // Without class info in memory, the account record for the current user id is read from
        // the global database, and the class list is taken from the entry at currentUserIndex. The
        // method returns null when neither source has classes. When a list is found, the stored
        // list itself is returned, not a copy.
        UserAccountInfo userAccountInfo = AccountManager.getInstance().getUserAccountInfo();
        if(userAccountInfo == null || userAccountInfo.classInfos == null) {
            AccountInfoBean accountInfoBean = null;
            try {
                accountInfoBean = GlobalDatabaseHelper.getInstance().getAccountInfoDao().queryForId(AccountManager.getInstance().getUserId());
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if(accountInfoBean != null) {
                UserAccountInfo tempUserAccountInfo = accountInfoBean.userInfoList.get(accountInfoBean.currentUserIndex);
                if(tempUserAccountInfo != null && StringUtils.isNotEmpty(tempUserAccountInfo.classInfos)) {
                    return tempUserAccountInfo.classInfos.classList;
                }
            }
            return null;
        } else {
            return userAccountInfo.classInfos.classList;
        }
        
    }

    /**
     * 获取活跃班级列表（未毕业）
     */
    public List<ClassInfo> getActiveClassList() {
        // A null class list stays null; otherwise a new list holds only classes whose isGraduate
        // is false.
        List<ClassInfo> classList = getClassList();
        if(classList == null) {
            return null;
        }
        List<ClassInfo> activeClassList = new ArrayList<>();
        for(ClassInfo classInfo : classList) {
            if(!classInfo.isGraduate) {
                activeClassList.add(classInfo);
            }
        }
        return activeClassList;
    }

    /**
     * 获取班级id列表
     * @return 班级id列表
     */
    public ArrayList<Long> getClassIds() {
        // The ids follow the order of getClassList, and the list is empty rather than null when
        // there are no classes.
        ArrayList<Long> ids = new ArrayList<>();
        if(StringUtils.isNotEmpty(getClassList())) {
            for(ClassInfo classInfo : getClassList()) {
                ids.add(classInfo.classId);
            }
        }
        return ids;
    }

    /**
     * 获取未毕业班级ID
     */
    public ArrayList<Long> getActiveClassIds() {
        // Same as getClassIds, but skips graduated classes, so classes [7 active, 9 graduated]
        // give [7].
        ArrayList<Long> ids = new ArrayList<>();
        if(StringUtils.isNotEmpty(getClassList())) {
            for(ClassInfo classInfo : getClassList()) {
                if(!classInfo.isGraduate) {
                    ids.add(classInfo.getClassId());
                }
            }
        }
        return ids;
    }

    /**
     * 获取班级名称列表
     * @return 班级名称列表
     */
    public ArrayList<String> getClassNames() {
        ArrayList<String> classNames = new ArrayList<>();
        if(StringUtils.isNotEmpty(getClassList())) {
            for(ClassInfo classInfo : getClassList()) {
                classNames.add(classInfo.className);
            }
        }
        return classNames;
    }

    /**
     * 获取活跃班级名称（未毕业）
     */
    public ArrayList<String> getActiveClassNames() {
        ArrayList<String> classNames = new ArrayList<>();
        if(StringUtils.isNotEmpty(getClassList())) {
            for(ClassInfo classInfo : getClassList()) {
                if(!classInfo.isGraduate) {
                    classNames.add(classInfo.getClassName());
                }
            }
        }
        return classNames;
    }

    /**
     * 根据id获取班级信息
     * @param classId 班级id
     * @return 班级信息对象
     */
    public synchronized ClassInfo getClassInfo(long classId) {
        // Returns null for an unknown class id, after at most one index rebuild.
        return getClassesById().get(classId);
    }

    /**
     * 根据班级id获取学生列表
     * @param classId 班级id
     * @return 学生列表
     */
    public List<Student> getStudentsInClass(long classId) {
        // Null both for an unknown class and for a class whose student list is null.
        return getClassInfo(classId) != null ? getClassInfo(classId).getStudents() : null;
    }

    /**
     * 根据学生id获取学生对象
     * @param studentId 学生Id
     * @return 学生对象
     */
    public synchronized Student getStudent(long studentId) {
        // Returns null for an unknown student id.
        return getStudentsById().get(studentId);
    }

    /**
     * 快捷方法，判断是否需要刷新班级列表
     */
    public static boolean shouldRefreshClassInfo() {
        // With no class list in memory or in the database, the stored timestamp for this user is
        // reset to 0 and the method returns false. Otherwise ConfigUpdater decides.
        if (StringUtils.isEmpty(getInstance().getClassList())) {
            // 数据库中找不到信息时，应清除时间戳缓存。
            long userId = AccountManager.getInstance().getUserId();
            CacheUtil.put(BaseApplication.getContext(), UpdateType.UpdateClasInfo.toString() + userId, 0L);
            return false;
        } else {
            return ConfigUpdater.hasUpdated(UpdateType.UpdateClasInfo);
        }
    }
}
