package common;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * greenDAO's QueryBuilder with orderBy.
 */
public class DbQueryBuilder<T> extends QueryBuilder<T> {

    public DbQueryBuilder(AbstractDao<T, ?> dao) {
        super(dao);
    }

    /**
     * Ascending order of the property.
     */
    public QueryBuilder<T> orderBy(Property property) {
        return orderAsc(property);
    }
}
