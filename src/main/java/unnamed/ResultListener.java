package unnamed;

interface ResultListener {
    void onResult(int code);
}
