package d.t.a.e.json;

/**
 * 跳过带有 d.m.b.a.a_2 注解的字段和类
 */
public final class ExposeOnlyStrategy implements d.m.b.b_2 {

    /**
     * Returning true skips the field, so annotated fields are left out of both serialization and
     * parsing.
     */
    @Override
    public boolean a(d.m.b.c_2 f) {
        return f.getAnnotation(d.m.b.a.a_2.class) != null;
    }

    @Override
    public boolean c(Class<?> clazz) {
        // Whole classes carrying the annotation are skipped the same way.
        return clazz.getAnnotation(d.m.b.a.a_2.class) != null;
    }
}
