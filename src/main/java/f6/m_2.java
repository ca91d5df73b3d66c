package f6;

/** kotlin.Unit.INSTANCE under the name the code returns it by (f6.m_2.a). */
public final class m_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private m_2() {
    }
}
