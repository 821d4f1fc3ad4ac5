package unnamed;

public interface SubscriberInfo {

    org.greenrobot.eventbus.SubscriberMethod[] getSubscriberMethods();

    Class<?> getSubscriberClass();

    SubscriberInfo getSuperSubscriberInfo();
}
